package dorbeRex;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.util.HashSet;

public class Parameters {

    /**
     * Returns every byte of the file; meant for answer files small enough to hold in memory.
     */
    public byte[] readSmallBinaryFile(String fileName) throws IOException {
        return Files.readAllBytes(new File(fileName).toPath());
    }

    /**
     * Writes one line of M values to path+fileName, 1 for a lemon column and 0 otherwise, each
     * value followed by a space.
     */
    public static void writeParam(HashSet<Integer> lemCols, String path, String fileName, int M)
            throws FileNotFoundException {
        PrintWriter writer = new PrintWriter(new File(path+fileName));
        for(int i=0; i<M; i++){
            writer.write((lemCols.contains(i)?1:0)+" ");
        }
        writer.write("\n");
        writer.close();
    }
}
