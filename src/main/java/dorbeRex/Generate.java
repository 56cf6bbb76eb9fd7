/*
 * Builds 0/1 matrices of N rows and M columns in which every column holds exactly D ones, with a
 * hidden block of n rows and m columns in which every column holds exactly d ones, then writes
 * them as text files. main calls generatePacked for each size set, once with scattered block rows
 * and columns and once with a contiguous corner block. generatePacked leaves its chosen columns in
 * the static lemonCols, which main reads right after each call and passes to
 * Parameters.writeParam, so each write must follow its matching generate call.
 */
package dorbeRex;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashSet;
import java.util.Random;

public class Generate {

    /**
     * Shared between generatePacked, which replaces it on every call, and main, which reads it
     * after each call.
     */
    static HashSet<Integer> lemonCols;

    /**
     * Sums each of the M columns over all N rows and stops at the first column whose sum differs
     * from D, printing that column's index.
     */
    private static boolean validate(int N, int M, int D, int[][] matrix){
        for(int i=0; i<M; i++){
            int columnSum = 0;
            for(int j=0; j<N; j++){
                columnSum+=matrix[j][i];
            }

            if(columnSum!=D){
                System.out.println("Mismatch: column "+i);
                return false;
            }
        }

        return true;
    }

    /**
     * Sums each block column over the block rows only and stops at the first one whose sum differs
     * from d.
     */
    private static boolean validateLemons(int d, HashSet<Integer> lemonRows, HashSet<Integer> lemonCols,
                                          int[][] matrix){

        for(int col:lemonCols){
            int columnSum = 0;
            for(int row:lemonRows){
                columnSum+=matrix[row][col];
            }

            if(columnSum!=d){
                System.out.println("Mismatch: column "+col);
                return false;
            }
        }

        return true;
    }

    /**
     * Each column is swept row by row, setting each empty cell with probability D/N, and sweeps
     * repeat until exactly D ones are placed. The break ends a sweep early once D is reached. D
     * must not exceed N, or the loop cannot finish; with N=1000 and D=100 each cell has chance
     * 0.1.
     */
    private static int[][] generateRandom(int N, int M, int D){
        Random random = new Random();
        double probability = 0.0+D/(N+0.0);

        int[][] cdoMatrix = new int[N][M];

        for(int i=0; i<M; i++){
            int pickedD = 0;

            while(pickedD<D){
                for(int j=0; j<N; j++){ //Rows
                    if(cdoMatrix[j][i]==0 && random.nextDouble()<=probability){
                        cdoMatrix[j][i] = 1;
                        pickedD++;
                        if(pickedD==D) break;
                    }
                }
            }

        }

        return cdoMatrix;
    }

    private static int[][] generatePacked(boolean corner, int N, int M, int D, int n, int m, int d){
        Random random = new Random();
        HashSet<Integer> lemonRows = new HashSet<>();

        if(corner){
            boolean top = random.nextBoolean();
            // With N=1000 and n=100, the block takes rows 0 to 99 at the top, or rows 900 to 999
            // otherwise.
            int offset = top?0:N-n;
            for(int k = 0; k< n; k++){
                lemonRows.add(k+offset);
            }
        }else{
            // Random rows are drawn and duplicates skipped until n distinct ones are held, so n
            // must not exceed N.
            while(lemonRows.size()!=n){
                int row = random.nextInt(N);
                if(!lemonRows.contains(row)){
                    lemonRows.add(row);
                }
            }
        }

        lemonCols = new HashSet<>();

        if(corner){
            boolean left = random.nextBoolean();
            int offset = left?0:M-m;
            for(int k = 0; k< m; k++){
                lemonCols.add(k+offset);
            }
        }else{
            while(lemonCols.size()!=m){
                int col = random.nextInt(M);
                if(!lemonCols.contains(col)){
                    lemonCols.add(col);
                }
            }
        }

        // Non-block columns get D ones spread over all N rows, the same way generateRandom fills
        // its columns.
        double probability = 0.0+D/(N+0.0);

        int[][] lemonMatrix = new int[N][M];
        //Populating with total density %, all non-lemon columns
        for(int i = 0; i<M; i++){
            if(!lemonCols.contains(i)){
                int pickedD = 0;

                while(pickedD<D){
                    for(int j=0; j<N; j++){ //Rows
                        if(lemonMatrix[j][i]== 0 && random.nextDouble()< probability){
                            lemonMatrix[j][i] = 1;
                            pickedD++;
                            if(pickedD==D) break;
                        }
                    }
                }
            }
        }

        // Block columns first get d ones inside the block rows. For the first size set, d=10 and
        // n=100 give a chance of 0.1 per cell.
        probability = 0.0+d/(n+0.0);

        //Populating with lemon density %, all lemon columns (since the remaining cells are already filled in above
        //block)
        for(int lemonCol:lemonCols){
            int picked_d = 0;

            while(picked_d<d){
                for(int lemonRow:lemonRows){
                    if(lemonMatrix[lemonRow][lemonCol]==0 && random.nextDouble()< probability){
                        lemonMatrix[lemonRow][lemonCol] = 1;
                        picked_d++;
                        if(picked_d==d) break;
                    }
                }
            }
        }

        HashSet<Integer> nonLemonRows = new HashSet<>();
        for(int i = 0; i<N; i++){
            if(!lemonRows.contains(i)){
                nonLemonRows.add(i);
            }
        }

        // Fill the rest of each lemon column from the non-lemon rows so every column sums to D
        int remaining = D - d;
        // For the first size set this is 90 ones over 900 rows, chance 0.1, bringing each block
        // column to D=100. It needs d no larger than D and D-d no larger than N-n.
        probability = 0.0+remaining/(N-n+0.0);

        for(int lemonCol:lemonCols){
            int pickedRemaining = 0;

            while(pickedRemaining<remaining){
                for(int nonLemonRow:nonLemonRows){
                    if(lemonMatrix[nonLemonRow][lemonCol]==0 && random.nextDouble()< probability){
                        lemonMatrix[nonLemonRow][lemonCol] = 1;
                        pickedRemaining++;
                        if(pickedRemaining==remaining) break;
                    }
                }
            }
        }

        // Only prints a message on a column mismatch; the matrix is returned either way.
        validate(N, M, D, lemonMatrix);
        validateLemons(d, lemonRows, lemonCols, lemonMatrix);

        return lemonMatrix;
    }

    public static void main(String[] args){
        int[] N = {1000, 10000, 20000, 5000, 30000, 25000};
        int[] M = {100, 1000, 2000, 500, 4000, 3000};
        int[] D = {100, 1000, 2000, 500, 1800, 1200};
        int[] n = {100, 1000, 2000, 500, 5000, 2000};
        int[] m = {40, 300, 700, 350, 2200, 1200};
        int[] d = {10, 33, 46, 250, 900, 600};

        // Files go under the input and parameters subdirectories of this base path.
        String path = "/home/researcher/Public/HPS/DorbeRex";

        // Each pass takes the entry at ind from all six arrays as one size set.
        for(int ind = 0; ind <3; ind++){
            int[][] randomLemonMatrix = generatePacked(false, N[ind], M[ind], D[ind], n[ind], m[ind], d[ind]);

            try {
                PrintWriter writer =
                        new PrintWriter(new File(path+"/input/problem3_input_"+(ind)+".txt"));
                // The output is a header line "N M" and then one line per row of space-separated
                // 0/1 values, each with a trailing space.
                writer.write(N[ind]+" "+M[ind]+"\n");
                for(int i=0; i<N[ind]; i++){
                    for(int j=0; j<M[ind]; j++){
                        writer.write(randomLemonMatrix[i][j]+" ");
                    }
                    writer.write("\n");
                }

                // lemonCols still holds the scattered block's columns here, because the corner
                // call below replaces it.
                Parameters.writeParam(lemonCols, path, "/parameters/problem3_param_"+(ind)+".txt", M[ind]);
                writer.close();

                int[][] cornerLemonMatrix = generatePacked(true, N[ind], M[ind], D[ind], n[ind], m[ind], d[ind]);

                writer = new PrintWriter(new File(path+"/input/problem2_input_"+(ind)+".txt"));
                writer.write(N[ind]+" "+M[ind]+"\n");
                for(int i=0; i<N[ind]; i++){
                    for(int j=0; j<M[ind]; j++){
                        writer.write(cornerLemonMatrix[i][j]+" ");
                    }
                    writer.write("\n");
                }

                // lemonCols now holds the corner block's columns.
                Parameters.writeParam(lemonCols, path, "/parameters/problem2_param_"+(ind)+".txt", M[ind]);
                writer.close();

            } catch (FileNotFoundException e) {
                // A file error prints its stack trace, and the loop goes on to the next size set.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
