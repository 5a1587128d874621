/*
 * Lists categories in a RecyclerView and starts the game when one is tapped. ListAdapter diffs
 * each submitted list with the callback below: rows match by categoryId and rebind only when
 * data-class equality fails. Each holder sets its click listener once, at creation, and reads the
 * bound item at click time, so a recycled holder launches the category it currently shows. The
 * shared GameViewModel supplies the player count passed to the game screen.
 */
package com.selmerex.liargame.ui.category

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selmerex.liargame.databinding.ItemCategoryBinding
import com.selmerex.liargame.model.CategoryModel
import com.selmerex.liargame.ui.game.GamePlayActivity
import com.selmerex.liargame.viewmodel.GameViewModel

class CategoryListAdapter(
    private val gameViewModel: GameViewModel,
) : ListAdapter<CategoryModel, CategoryListAdapter.CategoryViewHolder>(
    object : DiffUtil.ItemCallback<CategoryModel>() {
        override fun areItemsTheSame(oldItem: CategoryModel, newItem: CategoryModel): Boolean {
            return oldItem.categoryId == newItem.categoryId
        }

        /**
         * Data-class equality compares both the name resource and the id.
         */
        override fun areContentsTheSame(oldItem: CategoryModel, newItem: CategoryModel): Boolean {
            return oldItem == newItem
        }

    }
) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CategoryViewHolder = CategoryViewHolder(
        ItemCategoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.onBind(getItem(position))
    }

    inner class CategoryViewHolder(val binding: ItemCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // Start the game with the chosen category once the player count is set
            binding.root.setOnClickListener {
                // Nothing starts while peopleCount has no value; inside run, this is that count.
                gameViewModel.peopleCount.value?.run {
                    // A holder with no bound item falls back to category id 0.
                    val intent = GamePlayActivity.createIntent(
                        it.context, this, binding.item?.categoryId ?: 0
                    )
                    binding.root.context.startActivity(intent)
                }
            }
        }

        fun onBind(item: CategoryModel) {
            binding.item = item
        }
    }
}
