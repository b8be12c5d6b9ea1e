package app.control;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Declares nothing of its own; all behaviour comes from GridLayoutManager.c_2.
 */
public class GridSpanSizeLookup extends GridLayoutManager.c_2 {
}
