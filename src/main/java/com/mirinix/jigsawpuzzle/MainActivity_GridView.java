/*
 * Cuts one drawable into a grid of Jigsaw_Main_bg.rows by Jigsaw_Main_bg.cols tiles, shuffles
 * which tile each cell shows, and lets the player swap two cells by tapping one and then the
 * other. pieces keeps the tiles in solved order and is never reordered. order is both the
 * cell-to-tile map and the adapter's backing list, so a swap in order followed by
 * notifyDataSetChanged redraws the grid. selected carries the first tap from one click to the
 * next, and isSolved is checked after each swap.
 */
package com.mirinix.jigsawpuzzle;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Collections;

public class MainActivity_GridView extends AppCompatActivity {
    GridView gridView;
    ArrayList<Bitmap> pieces = new ArrayList<>();
    // order.get(cell): the piece shown in that cell; solved when every piece is in its own cell
    ArrayList<Integer> order = new ArrayList<>();
    ArrayAdapter<Integer> adapter;
    /**
     * -1 means no cell is waiting for a second tap; otherwise it holds the grid position of the
     * first tap, which getView draws at half opacity.
     */
    int selected = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT < 40) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(R.layout.mainactivity_gridview);

        Bitmap picture = BitmapFactory.decodeResource(getResources(), R.drawable.puzzle_picture);
        // Integer division drops leftover pixels: a 1001 px wide picture with 4 columns gives 250
        // px tiles, so the last pixel column is never shown.
        int width = picture.getWidth() / Jigsaw_Main_bg.cols;
        int height = picture.getHeight() / Jigsaw_Main_bg.rows;
        for (int row = 0; row < Jigsaw_Main_bg.rows; row++) {
            for (int col = 0; col < Jigsaw_Main_bg.cols; col++) {
                pieces.add(Bitmap.createBitmap(picture, col * width, row * height, width, height));
                // Tiles are added row by row, so tile index row*cols+col starts in the cell with
                // the same index, and order starts as 0,1,2,… (solved).
                order.add(order.size());
            }
        }
        // Reshuffles until at least one tile is out of place, so the game never opens already
        // solved.
        do {
            Collections.shuffle(order);
        } while (isSolved());

        // Resource id 0 is never inflated because getView builds its own ImageViews; the list
        // passed in is order itself, not a copy made here.
        adapter = new ArrayAdapter<Integer>(this, 0, order) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses the recycled view when the grid supplies one.
                ImageView piece = convertView == null ? new ImageView(getContext()) : (ImageView) convertView;
                piece.setAdjustViewBounds(true);
                piece.setImageBitmap(pieces.get(order.get(position)));
                piece.setAlpha(position == selected ? 0.5f : 1f);
                return piece;
            }
        };
        gridView = findViewById(R.id.gridView);
        gridView.setNumColumns(Jigsaw_Main_bg.cols);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (selected == -1) {
                    selected = position;
                } else {
                    // Tapping the same cell twice swaps it with itself, which only clears the
                    // selection.
                    Collections.swap(order, selected, position);
                    selected = -1;
                    if (isSolved()) {
                        Toast.makeText(MainActivity_GridView.this, "Puzzle Solved", Toast.LENGTH_LONG).show();
                    }
                }
                // Runs in both branches so the half-opacity highlight appears after the first tap
                // and is cleared after the second.
                adapter.notifyDataSetChanged();
            }
        });
    }

    boolean isSolved() {
        for (int cell = 0; cell < order.size(); cell++) {
            // order.get returns an Integer that is unboxed against the int, so this compares
            // values, not references.
            if (order.get(cell) != cell) {
                return false;
            }
        }
        return true;
    }
}
