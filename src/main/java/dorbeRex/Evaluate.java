/*
 * Prints the fraction of mismatches between the ints read from a binary file (first argument) and
 * the space-separated numbers on the first line of a text file (second argument).
 */
package dorbeRex;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;

public class Evaluate {

    public static void main(String []args){
        int i = 0;
        int correct = 0;
        int wrong = 0;
        try (BufferedReader bReaderOut = new BufferedReader(new FileReader(new File(args[1])))) {
            Parameters binary = new Parameters();
            // The default big-endian byte order turns every four bytes into one int, most
            // significant byte first.
            IntBuffer intBuf =
                    ByteBuffer.wrap(binary.readSmallBinaryFile(args[0])).asIntBuffer();
            int[] array = new int[intBuf.remaining()];
            intBuf.get(array);
            String[] lineOut = bReaderOut.readLine().split(" ");
            for(; i< array.length; i++){
                int out = Integer.parseInt(lineOut[i]);
                if(array[i]!=out){ wrong++; }
                else {correct++;}
            }
            // With no ints, both counts are zero and the double division prints NaN.
            System.out.println(((double) wrong/(wrong+correct)));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
