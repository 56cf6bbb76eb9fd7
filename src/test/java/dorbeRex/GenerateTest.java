/*
 * Runs Generate.main with no arguments, reads back the files it wrote under a fixed absolute
 * directory, and fails if anything printed contains Mismatch. Problem 3 is checked as a matrix
 * with even column sums. Problem 2 is checked as 40 adjacent flagged columns whose values gather
 * in the first or last 100 rows.
 */
package dorbeRex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

public class GenerateTest {

    static final String PATH = "/home/researcher/Public/HPS/DorbeRex";

    static List<String> lines(String name) throws Exception {
        return Files.readAllLines(new File(PATH+name).toPath());
    }

    /**
     * Trimming first stops a leading space from producing an empty first token, which parseInt
     * would reject.
     */
    static int[] values(String line){
        String[] parts = line.trim().split(" ");
        int[] out = new int[parts.length];
        for(int i=0; i<parts.length; i++){
            out[i] = Integer.parseInt(parts[i]);
        }
        return out;
    }

    @Test
    public void writesSetZeroWithLemonsWhereParametersSay() throws Exception {
        new File(PATH+"/input").mkdirs();
        new File(PATH+"/parameters").mkdirs();
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        System.setOut(new PrintStream(printed));
        try {
            Generate.main(new String[0]);
        } finally {
            System.setOut(stdout);
        }
        assertFalse(printed.toString().contains("Mismatch"));

        // The first line is the rows-and-columns header, so list entries 1 to 1000 are the matrix
        // rows.
        List<String> random = lines("/input/problem3_input_0.txt");
        assertEquals("1000 100", random.get(0));
        assertEquals(1001, random.size());
        int[] sums = new int[100];
        for(int i=1; i<=1000; i++){
            int[] row = values(random.get(i));
            assertEquals(100, row.length);
            for(int j=0; j<100; j++){
                sums[j]+=row[j];
            }
        }
        // With 1000 rows, a sum of 100 in every column means each column holds one tenth of its
        // rows' total.
        for(int j=0; j<100; j++){
            assertEquals(100, sums[j]);
        }
        int[] randomParam = values(lines("/parameters/problem3_param_0.txt").get(0));
        assertEquals(100, randomParam.length);
        int ones = 0;
        for(int v:randomParam){ ones+=v; }
        assertEquals(40, ones);

        int[] cornerParam = values(lines("/parameters/problem2_param_0.txt").get(0));
        // The flagged run sits at one edge: if column 0 is flagged it covers columns 0 to 39,
        // otherwise columns 60 to 99, and every other column must be 0.
        int first = cornerParam[0]==1 ? 0 : 60;
        for(int j=0; j<100; j++){
            assertEquals(j>=first && j<first+40 ? 1 : 0, cornerParam[j]);
        }
        List<String> corner = lines("/input/problem2_input_0.txt");
        boolean topOrBottom = false;
        // Offsets 1 and 901 pick the first and last 100 data rows past the header; the check
        // passes if either block has every flagged column summing to exactly 10.
        for(int offset:new int[]{1, 901}){
            int[] blockSums = new int[100];
            for(int i=offset; i<offset+100; i++){
                int[] row = values(corner.get(i));
                for(int j=0; j<100; j++){
                    blockSums[j]+=row[j];
                }
            }
            boolean all = true;
            for(int j=first; j<first+40; j++){
                all = all && blockSums[j]==10;
            }
            topOrBottom = topOrBottom || all;
        }
        assertTrue(topOrBottom);
    }
}
