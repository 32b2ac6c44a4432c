/*
 * Models a pair-matching board as an 11-by-10 grid of tile kinds, where -1 means empty; the outer
 * ring of cells is left empty so paths can run around the tiles. initBoard fills the inner 9-by-8
 * area in matching pairs and shuffle swaps random inner cells, and both the constructor and
 * setColorCount run them in that order. canConnect needs equal kinds and then a breadth-first
 * search through empty cells via hasPath. clearCell empties a matched cell, and isCleared reports
 * when no inner tile remains. The grid and its settings are static, so every instance shares one
 * board.
 */
package recognizing.images.based.view.removegame;

import android.util.Log;

import java.util.LinkedList;
import java.util.Queue;
import java.util.Random;

import recognizing.images.based.fragment.GameFragment;

public class GameBoard {

    /**
     * Holds cells encoded as x*10+y, so (3,7) becomes 37. The decoding in hasPath depends on y
     * staying below 10. Each call to hasPath clears it first.
     */
    Queue<Integer> pathQueue = new LinkedList<>();

    public GameBoard() {
      initBoard();
      shuffle();
    }

    /**
     * Coordinates off the grid count as not empty, so the search never leaves the 11-by-10 array.
     */
    private boolean isEmptyCell(int x, int y) {
        if (x < 11 && x >= 0 && y < 10 && y >= 0 && grid[x][y] == -1) {
           return true; // 为空闲顶点
        }
        return false;
    }


    static int[][] grid = new int[11][10];
    static int colorCount = 10;

    public static String authorName = "sample_user";

    public static int stage = 1;

    public static void initBoard() {
        // GameFragment.time is reset to 0 each time the board is rebuilt.
        GameFragment.time = 0;
        for (int i = 0; i < 11; i++) {
            for (int j = 0; j < 10; j++) {
                grid[i][j] = -1;
            }
        }
        Random r = new Random();
        // Each random kind is written to both column j and column j+4 of the same row, so the
        // board starts as 36 pairs, which shuffle then scatters.
        for (int i = 1; i <= 9; i++) {
            for (int j = 1; j <= 4; j++) {
                int c = r.nextInt(colorCount);
                grid[i][j] = c;
                grid[i][j + 4] = c;
            }
        }
    }

    /**
     * 是否有路
     */
    boolean hasPath(int x1, int y1, int x2, int y2) {
        int[][] visited = new int[18][18];
        // 清除上次搜索残留的节点
        pathQueue.clear();
        visited[x1][y1] = 1;
        // Cells that are direct neighbours connect with no empty cell between them.
        if ((Math.abs(x1 - x2) == 1 && y1 == y2) || (Math.abs(y1 - y2) == 1 && x1 == x2)) {
            return true;
        }

        if (isEmptyCell(x1 + 1, y1) && visited[x1 + 1][y1] == 0) {
            pathQueue.offer((x1 + 1) * 10 + y1);
        }
        if (isEmptyCell(x1 - 1, y1) && visited[x1 - 1][y1] == 0) {
            pathQueue.offer((x1 - 1) * 10 + y1);
        }
        if (isEmptyCell(x1, y1 + 1) && visited[x1][y1 + 1] == 0) {
            pathQueue.offer(x1 * 10 + y1 + 1);
        }
        if (isEmptyCell(x1, y1 - 1) && visited[x1][y1 - 1] == 0) {
            pathQueue.offer(x1 * 10 + y1 - 1);
        }
        // The search succeeds as soon as a polled empty cell touches the target. The target itself
        // is never queued, because it holds a tile. Neither the route's length nor its number of
        // turns is limited.
        while(!pathQueue.isEmpty()) {
            int u = pathQueue.poll();
            int i = u / 10;
            int j = u % 10;
            if ((Math.abs(i - x2) == 1 && j == y2) || (Math.abs(j - y2) == 1 && i == x2)) {
                Log.i("ss", i + " " + j);
                Log.i("ss", x2 + " " + y2);
                return true;
            }
            visited[i][j] = 1;
            if (isEmptyCell(i + 1, j) && visited[i + 1][j] == 0) {
                pathQueue.offer((i + 1) * 10 + j);
            }
            if (isEmptyCell(i - 1, j) && visited[i - 1][j] == 0) {
                pathQueue.offer((i - 1) * 10 + j);
            }
            if (isEmptyCell(i, j + 1) && visited[i][j + 1] == 0) {
                pathQueue.offer(i * 10 + j + 1);
            }
            if (isEmptyCell(i, j - 1) && visited[i][j - 1] == 0) {
                pathQueue.offer(i * 10 + j - 1);
            }
        }
        return false;
    }

    /**
     * 两点可消除时：1两点同值,2且有路连接
     */
    public boolean canConnect(int x1, int y1, int x2, int y2) {
        if (x1 == x2 && y1 == y2) {
            return false;
        }
        // The kinds must match before the path search runs at all.
        if (grid[x1][y1] == grid[x2][y2]) {
            if (hasPath(x1, y1, x2, y2)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获得当前值
     */
    public int getCell(int x, int y) {
        return grid[x][y];
    }

    /**
     * 是否全部消除
     */
    public boolean isCleared() {
        // Only the inner 9-by-8 area is scanned, because the border ring is never filled.
        for (int i = 1; i <= 9; i++) {
            for (int j = 1; j <= 8; j++) {
                if (grid[i][j] >= 0) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 洗牌(赋值洗牌)
     */
    public void shuffle() {
        // Makes 50 swaps between two random inner cells, and a cell may be swapped with itself.
        // Swapping keeps each kind's count, so every kind still occurs an even number of times.
        for (int k = 0; k < 50; k++) {
            Random r = new Random();
            int row1 = r.nextInt(9) + 1;
            int row2 = r.nextInt(9) + 1;
            int col1 = r.nextInt(8) + 1;
            int col2 = r.nextInt(8) + 1;
            int tmp = grid[row1][col1];
            grid[row1][col1] = grid[row2][col2];
            grid[row2][col2] = tmp;
        }
    }

    /**
     * 消除
     */
    public void clearCell(int x, int y) {
        grid[x][y] = -1;
    }

    /**
     * 设置图片种类数并重新初始化棋盘
     */
    public void setColorCount(int count) {
        // count must be positive for Random.nextInt. The board is rebuilt with the new count and
        // shuffled, as a new board is.
        colorCount = count;
        initBoard();
        shuffle();
    }
}
