/*
 * Runs the evaluator end to end on temporary files and checks what it prints. Each test writes a
 * four-column parameter line and, unless told not to, an answer file of big-endian ints. It then
 * calls Evaluate.main with the answer path first and the parameter path second, while standard
 * output is captured.
 */
package dorbeRex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class EvaluateTest {

    @TempDir
    File dir;

    String run(int[] answer, boolean writeAnswer) throws Exception {
        File param = new File(dir, "param.txt");
        PrintWriter writer = new PrintWriter(param);
        writer.write("1 0 1 0 \n");
        writer.close();
        File bin = new File(dir, "answer.bin");
        if(writeAnswer){
            DataOutputStream out = new DataOutputStream(new FileOutputStream(bin));
            for(int v:answer){ out.writeInt(v); }
            out.close();
        }
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        System.setOut(new PrintStream(printed));
        try {
            Evaluate.main(new String[]{bin.getPath(), param.getPath()});
        } finally {
            System.setOut(stdout);
        }
        return printed.toString().trim();
    }

    @Test
    public void printsFractionThatMismatch() throws Exception {
        // The answer 1 0 0 0 and the flags 1 0 1 0 differ only at column 2, so one mismatch out of
        // four columns gives 0.25.
        assertEquals("0.25", run(new int[]{1, 0, 0, 0}, true));
    }

    @Test
    public void emptyAnswerPrintsNaN() throws Exception {
        assertEquals("NaN", run(new int[0], true));
    }

    @Test
    public void missingAnswerPrintsNothing() throws Exception {
        // The answer file is never created here, and Evaluate must still return without throwing
        // and without printing anything.
        assertEquals("", run(null, false));
    }
}
