/*
 * Lists videos in a refreshable RecyclerView by implementing the I-prefixed methods of the
 * RefreshRecyclerViewAdapter base. The adapter owns its list: addAll appends and notifies only the
 * inserted range, while replaceAll clears the list and redraws every item. Binding hides the
 * remark or year label when it is blank. Taps and long presses pass the bound video to an optional
 * listener.
 */
package com.dalrazo.app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.quararex.com.common.StringUtils;

import com.quararex.playerlib.model.CommonVideoVo;
import com.dalrazo.app.R;
import com.dalrazo.app.holder.CommonHolder;
import com.dalrazo.app.view.widget.refreshview.RefreshRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChoiceAdapter extends RefreshRecyclerViewAdapter {
  private final List<CommonVideoVo> searchBooks = new ArrayList<>();
  private Activity activity;
  private OnItemClickListener itemClickListener;

  public ChoiceAdapter(Activity activity) {
    super(true);
    this.activity = activity;
  }

  @Override
  public RecyclerView.ViewHolder onCreateIViewHolder(ViewGroup parent, int viewType) {
    return new CommonHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choice, parent, false));
  }

  @Override
  public void onBindIViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Indexes the list by the holder's layout position rather than by the position passed in.
    position = holder.getLayoutPosition();
    CommonVideoVo vo = searchBooks.get(position);
    CommonHolder cHolder = (CommonHolder) holder;
    cHolder.itemimg.load(vo.getMovPoster(), vo.getMovName(), "");
    cHolder.itemtitle.setText(vo.getMovName());

    String upDateRemarks = vo.getMovRemark();
    if (StringUtils.isBlank(upDateRemarks)) {
      // INVISIBLE rather than GONE keeps the label's space, so rows keep the same layout with or
      // without a remark.
      cHolder.updateRemarks.setVisibility(View.INVISIBLE);
    } else {
      cHolder.updateRemarks.setVisibility(View.VISIBLE);
      cHolder.updateRemarks.setText(upDateRemarks);
    }

    String upTime = vo.getMovYear();
    if (StringUtils.isBlank(upTime)) {
      cHolder.upTime.setVisibility(View.INVISIBLE);
    } else {
      cHolder.upTime.setVisibility(View.VISIBLE);
      cHolder.upTime.setText(upTime);
    }

    cHolder.itemView.setOnClickListener(view -> {
      if (itemClickListener != null) {
        itemClickListener.clickItem(view, vo);
      }
    });

    // Returning true consumes the long press, so no click fires after it.
    cHolder.itemView.setOnLongClickListener(view -> {
      if (itemClickListener != null) {
        itemClickListener.clickToSearch(view, vo);
      }
      return true;
    });

  }

  @Override
  public int getIViewType(int position) {
    // Every item uses a single view type.
    return 0;
  }

  @Override
  public int getICount() {
    return searchBooks.size();
  }

  public void setItemClickListener(OnItemClickListener itemClickListener) {
    this.itemClickListener = itemClickListener;
  }

  public interface OnItemClickListener {
    void clickItem(View view, CommonVideoVo vo);

    void clickToSearch(View view, CommonVideoVo vo);
  }

  public void addAll(List<CommonVideoVo> data) {
    if (data != null && data.size() > 0) {
      // The start is read before appending, so the new range begins at the old size. For example,
      // 10 items plus 5 notifies positions 10 to 14.
      int start = getICount();
      if (data.size() > 0)
        searchBooks.addAll(data);
      notifyItemRangeInserted(start, data.size());
    }
  }

  public void replaceAll(List<CommonVideoVo> data) {
    searchBooks.clear();
    if (data != null && data.size() > 0)
      searchBooks.addAll(data);
    notifyDataSetChanged();
  }


  /**
   * Returns the live internal list, so changing it without a notify call leaves the view out of
   * step.
   */
  public List<CommonVideoVo> getSearchBooks() {
    return searchBooks;
  }
}
