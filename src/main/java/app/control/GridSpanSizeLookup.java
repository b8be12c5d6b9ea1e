package app.control;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Declares nothing of its own; all behaviour comes from GridLayoutManager.SpanSizeLookup.
 */
public abstract class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
}
