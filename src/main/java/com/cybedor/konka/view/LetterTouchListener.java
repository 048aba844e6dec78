/*
 * Maps the vertical touch position on the letter bar to one of its TextView children, assuming
 * they split the height equally, and reports that letter while the finger is down. Greying the
 * text marks the bar as active until the touch ends.
 */
package com.cybedor.konka.view;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Touching the letter bar reports the letter under the finger through onFailure(letter); letting
 * go reports onSuccess.
 */
class LetterTouchListener implements View.OnTouchListener {

    final LetterIndexView indexView;

    LetterTouchListener(LetterIndexView indexView) {
        this.indexView = indexView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                indexView.setTextColor(Color.GRAY);
                // The fraction of the height times the child count: on a 260 px bar with 26
                // letters, y = 55 gives 55/260*26 = 5.5, cast to 5, the sixth letter.
                int index = (int) (event.getY() / v.getHeight() * indexView.getChildCount());
                // A finger dragged above or below the bar gives an index outside 0..count-1, and
                // that index is ignored.
                if (index >= 0 && index < indexView.getChildCount()) {
                    indexView.indexListener.onFailure(((TextView) indexView.getChildAt(index)).getText().toString());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                indexView.setTextColor(Color.BLACK);
                indexView.indexListener.onSuccess();
                break;
        }
        // Returning true keeps the MOVE and UP events coming to this listener.
        return true;
    }
}
