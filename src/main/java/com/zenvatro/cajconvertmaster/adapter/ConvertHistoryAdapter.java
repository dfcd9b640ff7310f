/*
 * Turns a list of conversion-history beans into RecyclerView rows. onCreateViewHolder inflates one
 * item binding for each row, and onBindViewHolder fills the icon, name, time and size from the
 * bean at that position. removeItem deletes a bean and tells the list which row went. The adapter
 * keeps a reference to the caller's list, so any change the caller makes outside removeItem needs
 * its own notify call.
 */
package com.zenvatro.cajconvertmaster.adapter;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvatro.cajconvertmaster.R;
import com.zenvatro.cajconvertmaster.databinding.ItemConvertHistoryBinding;
import com.zenvatro.cajconvertmaster.home.bean.ConvertHistoryBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Rows of the history list. It works on the caller's list itself, so removeItem also takes the
 * bean out of the caller's list and positions stay the same on both sides.
 */
public class ConvertHistoryAdapter extends RecyclerView.Adapter<ConvertHistoryAdapter.ViewHolder> {

    private final Context mContext;
    private final List<ConvertHistoryBean> mList;
    /**
     * One formatter per adapter, reused on every bind, since SimpleDateFormat keeps mutable state;
     * the pattern shows minutes but no seconds.
     */
    private final SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    public ConvertHistoryAdapter(Context context, List<ConvertHistoryBean> list) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed only for layout params; attachToParent stays false because
        // RecyclerView attaches the row itself.
        return new ViewHolder(ItemConvertHistoryBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ConvertHistoryBean bean = mList.get(position);
        // Same rule as SuccessFragment: 1 is PDF, any other type is Word.
        holder.binding.ivDocType.setImageResource(bean.getDocType() == 1 ? R.mipmap.convert_result_pdf
                : R.mipmap.convert_result_word);
        holder.binding.tvFileName.setText(bean.getTargetFileName());
        // convertTime is read as epoch milliseconds and shown in the device's default time zone.
        holder.binding.tvConvertTime.setText(mDateFormat.format(new Date(bean.getConvertTime())));
        // fileSize is taken as a byte count; Formatter picks the unit and localizes the number.
        holder.binding.tvFileSize.setText(Formatter.formatFileSize(mContext, bean.getFileSize()));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void removeItem(ConvertHistoryBean bean) {
        // indexOf matches by equals, so only the first equal bean is removed; a bean not in the
        // list leaves everything unchanged.
        int index = mList.indexOf(bean);
        if (index >= 0) {
            mList.remove(index);
            // Notifying only this position lets the list animate the one row, and later rows shift
            // up by one.
            notifyItemRemoved(index);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemConvertHistoryBinding binding;

        ViewHolder(ItemConvertHistoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
