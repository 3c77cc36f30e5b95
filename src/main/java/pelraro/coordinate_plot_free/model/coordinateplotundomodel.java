/*
 * Holds one editor snapshot as three values that are set once in the constructor and then only
 * read back through its getters.
 */
package pelraro.coordinate_plot_free.model;

import android.os.Parcelable;

import java.util.ArrayList;

/** A state of the traverse editor kept for undo and redo. */
public class coordinateplotundomodel {
    private final Parcelable txt;
    private final float size;
    private final ArrayList<String> format;

    public coordinateplotundomodel(Parcelable txt, float size, ArrayList<String> format) {
        this.txt = txt;
        this.size = size;
        this.format = format;
    }

    public Parcelable getTxt() {
        return txt;
    }

    public float getSize() {
        return size;
    }

    /**
     * Returns the caller's own list, not a copy, so changes to it alter this snapshot.
     */
    public ArrayList<String> getformat() {
        return format;
    }
}
