/*
 * Shows a caller-supplied list of FamilyApp entries in a RecyclerView, one row each with name,
 * description and icon. Each row's open button passes its bound entry to the caller's callback,
 * and the adapter itself does no navigation.
 */
package soldalia

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.ItemFamilyAppBinding

/**
 * Adapter for displaying family apps in a RecyclerView
 */
class FamilyAppAdapter(
    private val apps: List<FamilyApp>,
    private val onOpenClick: (FamilyApp) -> Unit
) : RecyclerView.Adapter<FamilyAppAdapter.AppViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        // Inflates against parent so the row gets the right layout params, but with attach set to
        // false because RecyclerView adds the row itself.
        val binding = ItemFamilyAppBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
        return AppViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
        val app = apps.get(position)
        holder.bind(app)
    }

    override fun getItemCount(): Int {
        return apps.size
    }

    inner class AppViewHolder(private val binding: ItemFamilyAppBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        fun bind(app: FamilyApp) {
            binding.appName.setText(app.name)
            binding.appDesc.setText(app.description)
            binding.appIcon.setImageResource(app.iconResId)

            // The listener is replaced on every bind, so a recycled row always reports the entry
            // it currently shows.
            binding.openButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    onOpenClick.invoke(app)
                }

            })
        }
    }
}
