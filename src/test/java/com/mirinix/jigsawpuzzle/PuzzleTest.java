/*
 * Checks that each difficulty button opens MainActivity_GridView with a square grid of the
 * matching size (4, 5 or 6 columns), and that solving by swaps says "Puzzle Solved" only after the
 * last swap.
 */
package com.mirinix.jigsawpuzzle;

import static com.mirinix.jigsawpuzzle.Screens.click;
import static com.mirinix.jigsawpuzzle.Screens.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PuzzleTest {

    /**
     * The intent is only checked, not launched, so a separate grid activity is built; its size
     * comes from Jigsaw_Main_bg's static rows and cols as the mode click left them.
     */
    private static GridView chooseAndOpen(int modeId) {
        Jigsaw_Main_bg modes = Robolectric.buildActivity(Jigsaw_Main_bg.class).setup().get();
        click(modes, modeId);
        assertEquals(MainActivity_GridView.class.getName(), nextScreen(modes));
        return Robolectric.buildActivity(MainActivity_GridView.class).setup().get().gridView;
    }

    private static void tap(GridView grid, int cell) {
        // Passes a null view and the cell as id; the grid's listener uses only the position.
        grid.performItemClick(null, cell, cell);
    }

    @Test
    public void eachDifficultyOpensItsGrid() {
        GridView easy = chooseAndOpen(R.id.Easy_Mode);
        assertEquals(4, easy.getNumColumns());
        assertEquals(16, easy.getAdapter().getCount());
        GridView medium = chooseAndOpen(R.id.Medium_Mode);
        assertEquals(5, medium.getNumColumns());
        assertEquals(25, medium.getAdapter().getCount());
        GridView hard = chooseAndOpen(R.id.Hard_Mode);
        assertEquals(6, hard.getNumColumns());
        assertEquals(36, hard.getAdapter().getCount());
    }

    @Test
    public void onlyTheSwapThatPutsEveryPieceBackSaysSolved() {
        GridView grid = chooseAndOpen(R.id.Easy_Mode);
        MainActivity_GridView puzzle = (MainActivity_GridView) grid.getContext();
        assertFalse(puzzle.isSolved());

        // For each misplaced cell, taps it and then the cell holding its tile; the swap fixes that
        // cell. For order [1,0,…], cell 0 holds 1, indexOf(0) is 1, and the swap gives [0,1,…].
        for (int cell = 0; cell < puzzle.order.size(); cell++) {
            if (puzzle.order.get(cell) != cell) {
                // No toast before any swap shows that no earlier, partial swap reported the puzzle
                // solved.
                assertNull(ShadowToast.getTextOfLatestToast());
                tap(grid, cell);
                tap(grid, puzzle.order.indexOf(cell));
            }
        }
        assertEquals("Puzzle Solved", ShadowToast.getTextOfLatestToast());
    }
}
