/*
 * Shows a list of permissions, each row showing whether it is currently granted, and opens the
 * matching system settings screen when a row is tapped. The host fills the backing list through a
 * setData overload before or after the view exists; onViewCreated builds an adapter around that
 * same list instance. Row colors come from attr and are applied once, when each row view is
 * inflated. onResume rebinds every row, so the granted state matches any change the user made in
 * settings before returning.
 */
package galbedex.lib.ui.permission

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.download.ActivityPermissionRequester as PermissionRequesterImpl
import galbedex.lib.AppResources
import galbedex.lib.databinding.PermissionFragmentBinding
import galbedex.lib.databinding.PermissionItemBinding
import galbedex.lib.entity.PermissionItem
import galbedex.lib.entity.PermissionItemAttr
import galbedex.lib.ui.BaseSimpleBindingFragment
import galbedex.lib.utils.AppUtils

@Keep
class PermissionFragment : BaseSimpleBindingFragment<PermissionFragmentBinding>() {

    /**
     * Assigned in onViewCreated before the adapter is attached, so every bind can query it.
     */
    private lateinit var permissionRequester: PermissionRequesterImpl
    /**
     * Shared by reference with the adapter, so items appended by setData show up at the next full
     * rebind, such as the one in onResume.
     */
    private val list = ArrayList<PermissionItem>()
    /**
     * Read only in onCreateViewHolder, so replacing it or changing a color affects only rows
     * inflated afterwards.
     */
    private var attr = PermissionItemAttr()

    override fun getLayoutId(): Int {
        return AppResources.LayoutResources.permission_fragment
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        // Re-queries each row's granted state, because the user may have changed it on a settings
        // screen opened from this list.
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        permissionRequester = PermissionRequesterImpl(requireActivity())
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = PermissionAdapter(list)
    }

    /**
     * Appends without clearing, so passing the same list twice shows every entry twice.
     */
    fun setData(list: List<PermissionItem>) {
        this.list.addAll(list)
    }

    fun setData(bgColor: Int, list: List<PermissionItem>) {
        this.list.addAll(list)
        // Changes only the background color and keeps the other colors already in attr.
        attr.bgColor = bgColor
    }

    fun setData(
        attr: PermissionItemAttr,
        list: List<PermissionItem>
    ) {
        // Replaces the whole style object, including the arrow tint and the text colors.
        this.attr = attr
        this.list.addAll(list)
    }

    inner class PermissionAdapter(val items: List<PermissionItem>) :
        RecyclerView.Adapter<PermissionViewHolder>() {

        override fun onBindViewHolder(holder: PermissionViewHolder, position: Int) {
            holder.binding.item = items[position]
            // Checks just this row's permission as a one-element list; the non-null assertion
            // relies on the item set on the previous line.
            holder.binding.allowed = permissionRequester.hasPermissions(mutableListOf(holder.binding.item!!.name))
            holder.binding.executePendingBindings()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PermissionViewHolder {
            val binding = PermissionItemBinding.inflate(layoutInflater, parent, false)
            // The listener captures the binding rather than an item, so a recycled row always acts
            // on the item currently bound to it.
            binding.root.setOnClickListener { openPermissionSettings(binding, this@PermissionFragment, it) }
            binding.root.setBackgroundColor(attr.bgColor)
            // A null tint means the arrow is drawn untinted, so clear any filter instead of
            // applying one.
            if (attr.arrowTintColor != null) {
                binding.arrowIcon.setColorFilter(attr.arrowTintColor!!)
            } else {
                binding.arrowIcon.clearColorFilter()
            }
            binding.dividerView.setBackgroundColor(attr.dividerColor)
            binding.name.setTextColor(attr.nameColor)
            binding.description.setTextColor(attr.descriptionColor)
            binding.state.setTextColor(attr.stateColor)
            return PermissionViewHolder(binding)
        }

        override fun getItemCount() = items.size
    }

    inner class PermissionViewHolder(val binding: PermissionItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {

        /**
         * Opens the system settings page that matches the clicked permission,
         * falling back to the app's detail page.
         */
        fun openPermissionSettings(
            binding: PermissionItemBinding,
            fragment: PermissionFragment,
            v: View
        ) {
            // Branches are tested in order: all-files access only on R and newer, write-settings
            // on any version, and install-packages only from O up to but not including R. For
            // example, MANAGE_EXTERNAL_STORAGE on API 29, or REQUEST_INSTALL_PACKAGES on API 30,
            // falls through to the app details page.
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && binding.item!!.name == Manifest.permission.MANAGE_EXTERNAL_STORAGE -> {
                    val intent =
                        Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                    // The package URI scopes the settings screen to this app rather than listing
                    // every app.
                    val uri = Uri.parse("package:" + fragment.requireContext().packageName)
                    intent.setData(uri)
                    fragment.startActivity(intent)
                }

                binding.item!!.name == Manifest.permission.WRITE_SETTINGS -> {
                    val intent =
                        Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
                    val uri = Uri.parse("package:" + fragment.requireContext().packageName)
                    intent.setData(uri)
                    fragment.startActivity(intent)
                }

                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.R && binding.item!!.name == Manifest.permission.REQUEST_INSTALL_PACKAGES -> {
                    val uri = Uri.parse("package:" + fragment.requireContext().packageName)
                    val intent =
                        Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, uri)
                    fragment.startActivity(intent)
                }

                else -> {
                    AppUtils.jumpToSysAppDetail(fragment.requireContext())
                }
            }
        }
    }
}
