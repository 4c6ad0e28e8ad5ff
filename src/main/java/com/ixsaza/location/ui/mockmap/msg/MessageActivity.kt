package com.ixsaza.location.ui.mockmap.msg

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.LoadingDialog
import com.ixsaza.location.R
import com.ixsaza.location.databinding.MessageActivityBinding
import com.ixsaza.location.databinding.MsgItemBinding
import galbedex.lib.ui.BaseBindingActivity

class MessageActivity : BaseBindingActivity<MessageViewModel, MessageActivityBinding>() {

    override fun getLayoutId(): Int = R.layout.message_activity

    override fun getViewModelClass(): Class<MessageViewModel> = MessageViewModel::class.java

    private val loadingDialog by lazy { LoadingDialog(this) }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        binding.titleView.ivBack.setOnClickListener { finish() }
        binding.titleView.tvTitle.text = "消息"
        binding.messageList.layoutManager = LinearLayoutManager(this)
        binding.messageList.adapter = MsgAdapter()
        viewModel.messages.observe(this) { binding.messageList.adapter?.notifyDataSetChanged() }
        viewModel.loading.observe(this) {
            if (it == true) loadingDialog.show() else loadingDialog.dismiss()
        }
        viewModel.loadMessages()
    }

    inner class MsgAdapter : RecyclerView.Adapter<MsgViewHolder>() {
        override fun getItemCount(): Int = viewModel.messages.value?.size ?: 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MsgViewHolder {
            val binding = MsgItemBinding.inflate(layoutInflater, parent, false)
            binding.tvMarkRead.setOnClickListener { viewModel.markRead(binding.msg!!) }
            binding.tvAgree.setOnClickListener { viewModel.reply(binding.msg!!, true) }
            binding.tvRefuse.setOnClickListener { viewModel.reply(binding.msg!!, false) }
            return MsgViewHolder(binding)
        }

        override fun onBindViewHolder(holder: MsgViewHolder, position: Int) {
            val msg = viewModel.messages.value!![position]
            holder.binding.msg = msg
            // 团队邀请可同意或拒绝，其余只能标为已读
            val visibility = if (viewModel.isInvitation(msg)) View.VISIBLE else View.GONE
            holder.binding.tvAgree.visibility = visibility
            holder.binding.tvRefuse.visibility = visibility
            holder.binding.executePendingBindings()
        }
    }

    inner class MsgViewHolder(val binding: MsgItemBinding) : RecyclerView.ViewHolder(binding.root)
}
