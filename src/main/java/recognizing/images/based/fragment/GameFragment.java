/*
 * Shows a 9-by-8 grid of image cells that mirrors a GameBoard, runs a one-second counter and
 * reports a win. Each cell click goes first to the host activity through OnCellClickListener. Then
 * refreshBoard redraws every cell from the board. If the board reports cleared, the elapsed count
 * is broadcast and saved as a rank row, and the counter stops. The board, the cells array and the
 * static time count are shared by the click handlers, the timer Runnable and refreshBoard.
 */
package recognizing.images.based.fragment;

import android.content.ComponentName;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import enavzw.fayqdv.com.lpbsmi.one.R;

import recognizing.images.based.view.removegame.GameBoard;
import recognizing.images.based.view.removegame.RankDatabaseHelper;

public class GameFragment extends Fragment {

    /**
     * Implemented by the host activity, which receives the clicked cell view; the view's id
     * carries that cell's row and column.
     */
    public interface OnCellClickListener {
        public void onCellClicked(ImageView imageView);
    }

     View rootView;
    OnCellClickListener gameListener;
    GameBoard board = new GameBoard();
    /**
     * Indexed row then column; cells[i][j] shows board cell (i + 1, j + 1) because the board is
     * read with one-based coordinates.
     */
    ImageView[][] cells = new ImageView[9][8];


    /**
     * Drawable for each board value: a cell holding n shows imageIds[n], so every non-cleared
     * board value must lie in 0..25.
     */
    int[] imageIds = new int[] {
            R.mipmap.im0, R.mipmap.im1, R.mipmap.im2, R.mipmap.im3,
            R.mipmap.im4, R.mipmap.im5, R.mipmap.im6, R.mipmap.im7,
            R.mipmap.im8, R.mipmap.im9, R.mipmap.im10, R.mipmap.im11,
            R.mipmap.im12, R.mipmap.im13, R.mipmap.im14, R.mipmap.im15,
            R.mipmap.im16, R.mipmap.im17, R.mipmap.im18, R.mipmap.im19,
            R.mipmap.im20, R.mipmap.im21, R.mipmap.im22, R.mipmap.im23,
            R.mipmap.im24, R.mipmap.im25
    };

//用于刷新当前界面中所有ImageView的图片
    public void refreshBoard() {
        for (int i = 0; i < 9; i++) {
            for (int j = 0; j < 8; j++) {
                // -1 marks a cleared cell; INVISIBLE rather than GONE keeps its space, so the rest
                // of the grid does not shift.
                if (board.getCell(i + 1, j + 1) == -1) {
                    cells[i][j].setVisibility(View.INVISIBLE);
                } else {
                    int index = board.getCell(i + 1, j + 1);
                    cells[i][j].setVisibility(View.VISIBLE);
                    cells[i][j].setImageResource(imageIds[index]);
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    Handler handler = new Handler();
    TextView timeView = null;
    /**
     * Static, so the count is shared by every instance of this fragment and outlives any single
     * view.
     */
    public static int time;
    public Runnable timerTask = new Runnable() {
        @Override
        public void run() {
            // Pre-increment, so the first tick, one second after start, shows 1.
            timeView.setText("用时：" + String.valueOf(++time));
            // Re-posts itself every 1000 ms until removeCallbacks on a win or when the view goes.
            handler.postDelayed(timerTask, 1000);
        }
    };
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_game, container, false);

        TableLayout tl = rootView.findViewById(R.id.fuqing);
        for (int i = 0; i < 9; i++) {
            // Relies on the layout's table having 9 TableRow children with 8 ImageView children
            // each, in column order.
            TableRow row = (TableRow) tl.getChildAt(i);
            for (int j = 0; j < 8; j++) {
                ImageView photo = (ImageView) row.getChildAt(j);
                cells[i][j] = photo;
            }
        }

        try {
            // The host activity must implement OnCellClickListener; otherwise the cast throws and
            // the exception leaves onCreateView.
            gameListener = (OnCellClickListener) getActivity();
        } catch (ClassCastException e) {
            throw e;
        }

        for (int i = 0; i < 9; i++) {
            for (int j = 0; j < 8; j++) {
                // With at most 8 columns the ones digit of the id stays within 1..8, so rows and
                // columns never collide: i = 2, j = 4 gives 35.
                if (cells[i][j] != null) {
                    // the id encodes the cell as (row + 1) * 10 + (column + 1)
                    cells[i][j].setId(((i + 1) * 10) + j + 1);
                    cells[i][j].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View sourceView) {
                            // The host handles the click before the redraw, so refreshBoard and
                            // isCleared read whatever board state the listener left.
                            gameListener.onCellClicked((ImageView)sourceView);
                            refreshBoard();
                            if (board.isCleared()) {
                                Toast.makeText(getContext(), "你赢了", Toast.LENGTH_SHORT).show();
                                // An explicit component plus an action targets a single receiver;
                                // the extras carry the elapsed seconds, the player name and a win
                                // message.
                                Intent intent = new Intent();
                                intent.putExtra("timeNum", time);
                                Log.i("time", time + "");
                                intent.putExtra("name", GameBoard.authorName);
                                intent.putExtra("winMsg", "happy");
                                intent.setAction("com.example.t1.BBB");
                                intent.setComponent(new ComponentName("com.example.t1","com.example.t1.MyReceiver"));
                                sourceView.getContext().sendBroadcast(intent);

                                RankDatabaseHelper dbHelper = new RankDatabaseHelper(sourceView.getContext(), "demo.db", null, 1);
                                SQLiteDatabase db = dbHelper.getWritableDatabase();
                                // The placeholders bind in order to name, time and photo, and the
                                // photo column gets GameBoard.stage.
                                db.execSQL("insert into rank(name,time,photo) values(?,?,?)",
                                new Object[] { GameBoard.authorName, time, GameBoard.stage});
                                dbHelper.close();
                                // Stops the ticking so time keeps the winning value.
                                handler.removeCallbacks(timerTask);
                            }
                        }
                    });
                }
            }
        }
        refreshBoard();
        // The first tick is one second away, so timeView is assigned below before the Runnable
        // first touches it.
        handler.postDelayed(timerTask, 1000);
        timeView = rootView.findViewById(R.id.time_show);


        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops any pending tick so the Runnable does not keep updating a view that is gone.
        handler.removeCallbacks(timerTask);
    }
}
