/*
 * View holder that caches child views by id and offers chainable setters that do nothing when the
 * id is not in the item layout. Its constructor routes taps and long presses on the whole item to
 * the BaseAdapter set through setBaseAdapter, which BaseAdapter.onBindViewHolder calls on every
 * bind. addOnClickListener routes taps on chosen child views to that adapter in the same way. Each
 * setter looks its view up through getView and casts it to the widget type it needs.
 */
package com.dalrazo.app.adapter.home;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.util.Linkify;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.numberprogressbar.NumberProgressBar;

public class BaseHolder extends RecyclerView.ViewHolder {

    /**
     * Null until the first bind; until then the null checks in the constructor's listeners drop
     * item taps.
     */
    private BaseAdapter baseAdapter;
    private final SparseArray<View> views = new SparseArray<>();
    private View itemView;

    public BaseHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        // getAdapterPosition is read at tap time rather than bind time, so the position stays
        // current after items move; RecyclerView gives NO_POSITION (-1) if the holder no longer
        // has a position.
        this.itemView.setOnClickListener(v -> {
            if (baseAdapter != null) {
                baseAdapter.setOnItemClick(v, getAdapterPosition());
            }
        });
        this.itemView.setOnLongClickListener(v -> {
            if (baseAdapter != null) {
                baseAdapter.setOnItemLongClick(v, getAdapterPosition());
            }
            // Returning true consumes the long press, so no ordinary click follows it.
            return true;
        });
    }

    public void setBaseAdapter(BaseAdapter adapter) {
        baseAdapter = adapter;
    }

    public BaseHolder addOnClickListener(@IdRes int... viewIds) {
        // Checked once at call time: calling this before the adapter is attached, or before a
        // child listener is set, wires nothing, and a listener set later does not reach views
        // skipped here.
        if (baseAdapter != null && baseAdapter.getOnItemChildClickListener() != null) {
            for (int viewId : viewIds) {
                final View view = getView(viewId);
                if (view != null) {
                    if (!view.isClickable()) {
                        view.setClickable(true);
                    }
                    view.setOnClickListener(v -> baseAdapter.onItemChildClick(v, getAdapterPosition()));
                }
            }
        }
        return this;
    }

    /**
     * 获取控件（带缓存）
     *
     * @param viewId viewId
     */
    public <T extends View> T getView(@IdRes int viewId) {
        // Each id is cached in a SparseArray after the first lookup; an id with no view caches
        // null, and because get then returns null the search runs again on each call.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked, so asking for the wrong widget type fails with ClassCastException
        // where the caller assigns the result.
        return (T) view;
    }

    View getConvertView() {
        return itemView;
    }

    public BaseHolder setText(@IdRes int viewId, CharSequence value) {
        TextView view = getView(viewId);
        if (view == null) {
            return this;
        }
        view.setText(value);
        return this;
    }

    public BaseHolder setText(@IdRes int viewId, @StringRes int strId) {
        TextView view = getView(viewId);
        if (view == null) {
            return this;
        }
        view.setText(strId);
        return this;
    }

    public BaseHolder setImageResource(@IdRes int viewId, @DrawableRes int resId) {
        ImageView view = getView(viewId);
        if (view == null) {
            return this;
        }
        view.setImageResource(resId);
        return this;
    }

    public BaseHolder setBackgroundColor(@IdRes int viewId, @ColorInt int color) {
        View view = getView(viewId);
        if (view == null) {
            return this;
        }
        view.setBackgroundColor(color);
        return this;
    }

    public BaseHolder setBackgroundRes(@IdRes int viewId, @DrawableRes int resId) {
        View view = getView(viewId);
        if (view == null) {
            return this;
        }
        view.setBackgroundResource(resId);
        return this;
    }

    public BaseHolder setTextColor(@IdRes int viewId, @ColorInt int textColor) {
        TextView view = getView(viewId);
        if (view == null) {
            return this;
        }
        view.setTextColor(textColor);
        return this;
    }

    public BaseHolder setImageDrawable(@IdRes int viewId, Drawable drawable) {
        ImageView view = getView(viewId);
        if (view == null) {
            return this;
        }
        view.setImageDrawable(drawable);
        return this;
    }

    public BaseHolder setImageBitmap(@IdRes int viewId, Bitmap bitmap) {
        ImageView view = getView(viewId);
        if (view == null) {
            return this;
        }
        view.setImageBitmap(bitmap);
        return this;
    }

    public BaseHolder setAlpha(@IdRes int viewId, float value) {
        View view = getView(viewId);
        if (view == null) {
            return this;
        }
        view.setAlpha(value);
        return this;
    }

    /**
     * true shows the view; false uses GONE, so the view also stops taking layout space, unlike
     * setVisible below.
     */
    public BaseHolder setGone(@IdRes int viewId, boolean visible) {
        View view = getView(viewId);
        if (view == null) {
            return this;
        }
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseHolder setVisible(@IdRes int viewId, boolean visible) {
        View view = getView(viewId);
        if (view == null) {
            return this;
        }
        // INVISIBLE hides the view but keeps its space in the layout.
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    public BaseHolder linkify(@IdRes int viewId) {
        TextView view = getView(viewId);
        if (view == null) {
            return this;
        }
        // Linkify.ALL turns web addresses, email addresses, phone numbers and map addresses in the
        // current text into links; only text present at call time is processed, so call this after
        // setText.
        Linkify.addLinks(view, Linkify.ALL);
        return this;
    }

    public BaseHolder setTypeface(@IdRes int viewId, Typeface typeface) {
        TextView view = getView(viewId);
        if (view == null) {
            return this;
        }
        view.setTypeface(typeface);
        // ORs in subpixel text rendering while keeping the paint flags already set.
        view.setPaintFlags(view.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        return this;
    }

    public BaseHolder setTypeface(Typeface typeface, @IdRes int... viewIds) {
        TextView view;
        for (int viewId : viewIds) {
            view = getView(viewId);
            if (view == null) {
                // Returns at the first id with no view, so ids after it in viewIds are left
                // unchanged.
                return this;
            }
            view.setTypeface(typeface);
            view.setPaintFlags(view.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        }
        return this;
    }

    public BaseHolder setProgress(@IdRes int viewId, int progress) {
        ProgressBar view = getView(viewId);
        if (view == null) {
            return this;
        }
        view.setProgress(progress);
        return this;
    }

    public BaseHolder setProgress(@IdRes int viewId, int progress, int max) {
        ProgressBar view = getView(viewId);
        if (view == null) {
            return this;
        }
        // Max is set before progress because ProgressBar clamps progress to the current max: with
        // a max of 100, setting 150 first would stay at 100 even after the max rises to 200.
        view.setMax(max);
        view.setProgress(progress);
        return this;
    }

    public BaseHolder setNumberProgress(@IdRes int viewId, int progress) {
        NumberProgressBar view = getView(viewId);
        if (view == null) {
            return this;
        }
        view.setProgress(progress);
        return this;
    }

    public BaseHolder setNumberProgress(@IdRes int viewId, int progress, int max) {
        NumberProgressBar view = getView(viewId);
        if (view == null) {
            return this;
        }
        view.setMax(max);
        view.setProgress(progress);
        return this;
    }

    public BaseHolder setMax(@IdRes int viewId, int max) {
        ProgressBar view = getView(viewId);
        if (view == null) {
            return this;
        }
        view.setMax(max);
        return this;
    }

    public BaseHolder setRating(@IdRes int viewId, float rating) {
        RatingBar view = getView(viewId);
        if (view == null) {
            return this;
        }
        view.setRating(rating);
        return this;
    }

    public BaseHolder setRating(@IdRes int viewId, float rating, int max) {
        RatingBar view = getView(viewId);
        if (view == null) {
            return this;
        }
        // Same order as setProgress with a max, so the rating is applied against the new max.
        view.setMax(max);
        view.setRating(rating);
        return this;
    }

}
