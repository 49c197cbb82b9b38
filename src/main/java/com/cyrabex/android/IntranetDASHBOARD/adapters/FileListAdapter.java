/*
 * RecyclerView adapter that lists files, with each row showing a type icon, name and size. Row
 * taps and delete-icon taps are reported to an IFileCallback with the File bound to that row.
 * setItems replaces the whole list, and the count stays zero until it is called.
 */
package com.cyrabex.android.IntranetDASHBOARD.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrabex.android.IntranetDASHBOARD.R;
import com.cyrabex.android.IntranetDASHBOARD.models.File;
import com.cyrabex.android.IntranetDASHBOARD.utils.Util;

import java.util.ArrayList;

public class FileListAdapter extends RecyclerView.Adapter<FileListAdapter.ViewHolder>
{
    private ArrayList<File> m_items;
    private IFileCallback m_callback;

    public FileListAdapter(@NonNull IFileCallback p_callback)
    {
        m_callback = p_callback;
    }

    /**
     * Keeps the passed list itself and redraws every row; items are not compared or diffed.
     */
    public void setItems(@NonNull ArrayList<File> p_list)
    {
        m_items = p_list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int p_intViewType)
    {
        View m_holderView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_downloads, parent, false);
        return new ViewHolder(m_holderView);
    }

    @Override
    public void onBindViewHolder(ViewHolder p_holder, int p_intPosition)
    {
        p_holder.setFile(m_items.get(p_intPosition));
    }

    @Override
    public int getItemCount()
    {
        // Returns zero for both a null list and an empty one, so binding never reads a missing
        // list.
        return (m_items == null || m_items.isEmpty()) ? 0 : m_items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.downloads_file_icon_IV)
        AppCompatImageView downloads_file_icon_IV;
        @BindView(R.id.downloads_file_name_TV)
        AppCompatTextView downloads_file_name_TV;
        @BindView(R.id.downloads_file_size_TV)
        AppCompatTextView downloads_file_size_TV;

        /**
         * Set on every bind, so after recycling the click handlers report the file the row now
         * shows.
         */
        private File m_file;

        ViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void setFile(@NonNull File p_file)
        {
            m_file = p_file;
            // Util.getFileIcon turns the file type into a drawable resource id for the icon.
            downloads_file_icon_IV.setImageResource(Util.getFileIcon(p_file.getFileType()));
            downloads_file_name_TV.setText(p_file.getFileName());
            downloads_file_size_TV.setText(p_file.getFileSize());
        }

        @OnClick(R.id.item_downloads_file)
        void onItemClick()
        {
            // Taps are ignored when no callback was supplied.
            if (m_callback != null)
                m_callback.onFileClick(m_file);
        }

        @OnClick(R.id.downloads_file_delete_icon_IV)
        void onDeleteIconClick()
        {
            if (m_callback != null)
                m_callback.onDeleteClick(m_file);
        }
    }

    /**
     * Both methods receive the row's File object rather than its position; after a delete, the
     * list changes only when the host calls setItems again.
     */
    public interface IFileCallback
    {
        void onDeleteClick(@NonNull File p_file);
        void onFileClick(@NonNull File p_file);
    }
}
