/*
 * Built on ListAdapter, so each new list passed in is diffed with FilterDiff, and only the rows
 * that changed are rebound. Each bound row captures its item, and a tap later reads the row's
 * current position.
 */
package com.obbetor.wifianalyzer.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.obbetor.wifianalyzer.databinding.ItemFilterbyBinding
import com.obbetor.wifianalyzer.models.HotspotFilter

/**
 * Rows of the sort dialog: one HotspotFilter per row, with a check mark on the checked one. A tap
 * on a row goes to mListener.
 */
class HotspotFilterAdapter(
    val mContext: Context,
    private val mListener: OnFilterItemClickListener
) : ListAdapter<HotspotFilter, HotspotFilterAdapter.FilterViewHolder>(FilterDiff()) {

    interface OnFilterItemClickListener {
        fun onItemClicked(item: HotspotFilter, position: Int)
    }

    class FilterViewHolder(binding: ItemFilterbyBinding) : RecyclerView.ViewHolder(binding.root) {
        val container = binding.container
        val imgCheck = binding.imgCheck
        val txtSorttype = binding.txtSorttype
    }

    class FilterDiff : DiffUtil.ItemCallback<HotspotFilter>() {
        /**
         * Rows are matched by id. A matched row is rebound only when equals reports a change, for
         * example a different isChecked.
         */
        override fun areItemsTheSame(oldItem: HotspotFilter, newItem: HotspotFilter): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: HotspotFilter, newItem: HotspotFilter): Boolean =
            oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val binding = ItemFilterbyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FilterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        val item = getItem(position)
        holder.txtSorttype.text = item.name
        // INVISIBLE keeps the image's space in the layout, unlike GONE, so checked and unchecked
        // rows lay out alike.
        holder.imgCheck.visibility = if (item.isChecked) View.VISIBLE else View.INVISIBLE
        holder.container.setOnClickListener {
            // The position is read at tap time, not bind time, so it stays correct after items
            // move. It is NO_POSITION (-1) while the row is being removed.
            mListener.onItemClicked(item, holder.adapterPosition)
        }
    }
}
