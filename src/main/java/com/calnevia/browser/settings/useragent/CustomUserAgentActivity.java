/*
 * Lets the user manage stored custom user-agent strings and pick one of them. onCreate looks up
 * the header and list views, wires the add and back buttons, and fills the list from
 * BrowserDatabaseManager. A tap makes one row the only selected one, saves every row's flag and
 * sets an activity result carrying that agent's id, title and value. A long press on an unselected
 * row opens a delete/edit menu. The add and edit dialogs share one layout and stay open until both
 * fields are filled, then write to the database and reload the list from it.
 */
package com.calnevia.browser.settings.useragent;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import androidx.annotation.Keep;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.HandlerUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.calnevia.browser.core.db.BrowserDatabaseManager;
import com.calnevia.browser.core.db.UserAgent;
import com.calnevia.commonview.base.BaseActivity;
import com.calnevia.commonview.emptyview.EmptyView;
import com.calnevia.commonview.popupmenu.ListPopupMenu;

import java.util.List;

import pure.video.downloader.videodownloader.R;

public class CustomUserAgentActivity extends BaseActivity
{
	public AppCompatImageView backButton;
	public AppCompatTextView titleView;
	public AppCompatImageView addButton;
	public RecyclerView recyclerView;
	public CustomUserAgentAdapter adapter;
	/**
	 * Kept in a field so onPopupMenuItemClick can dismiss the menu that showItemMenu opened.
	 */
	public ListPopupMenu popupMenu;
	/**
	 * Row most recently tapped, read by returnSelectedAgent to build the result; it stays null
	 * until a tap, so leaving without tapping sets no result from this screen.
	 */
	public UserAgent selectedAgent;
	
	@Override
	public int getLayoutResId()
	{
		return R.layout.activity_custom_useragent;
	}
	
	/**
	 * The caller gets the chosen agent back in onActivityResult under this requestCode, with
	 * extras id, title and value once a row has been tapped.
	 */
	public static void start(Activity activity, int requestCode) {
	    activity.startActivityForResult(new Intent(activity, CustomUserAgentActivity.class), requestCode);
	}
	
	/**
	 * Static entry used by UserAgentItemLongClickListener; its return value tells the adapter
	 * whether the long press was handled.
	 */
	public static boolean dispatchItemLongClick(CustomUserAgentActivity activity, BaseQuickAdapter adapter, View view, int position)
	{
		return activity.onItemLongClick(adapter, view, position);
	}
	
	/**
	 * Static entry used by UserAgentConfirmListener when the add dialog's confirm button is
	 * pressed.
	 */
	public static void dispatchAddConfirm(CustomUserAgentActivity activity, AppCompatEditText nameInput, AppCompatEditText pathInput,
										  AlertDialog dialog, View view)
	{
		activity.saveNewAgent(nameInput, pathInput, dialog, view);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Views must be looked up first, because setupHeader and initRecyclerView use the fields
		// set here.
		findViews();
		setupHeader();
		initRecyclerView();
	}
	
	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}
	
	private void findViews()
	{
		backButton = this.findViewById(R.id.back);
		titleView = this.findViewById(R.id.title);
		addButton = this.findViewById(R.id.done);
		recyclerView = this.findViewById(android.R.id.list);
	}

	private void setupHeader()
	{
		String title = getString(R.string.setting_ua_title_custom)+" "+getString(R.string.setting_user_agent);
		titleView.setText(title);
		addButton.setVisibility(View.VISIBLE);
		addButton.setImageResource(R.mipmap.ic_add_normal);
		// Both header buttons share one handler, which tells them apart by comparing the clicked
		// view with the stored fields.
		backButton.setOnClickListener(v->onHeaderButtonClick(v));
		addButton.setOnClickListener(v->onHeaderButtonClick(v));
	}
	
	public final void onHeaderButtonClick(View view)
	{
		if (view == addButton)
		{
			showAddDialog();
		}
		else if (view == backButton)
		{
			finish();
		}
	}

	
	/**
	 * Replaces the adapter's whole list with a fresh database read, so after each insert or update
	 * the rows follow the database's order and state.
	 */
	private void reloadUserAgents()
	{
		List v = loadUserAgents();
		adapter.setNewData(v);
	}
	
	private List loadUserAgents()
	{
		return BrowserDatabaseManager.getInstance().loadAllUserAgents();
	}
	
	
	private void initRecyclerView()
	{
		RecyclerView v = recyclerView;
		// 优化v的性能
		v.setHasFixedSize(true);
		// 设置布局管理器
		LinearLayoutManager l = new LinearLayoutManager(appContext);
		v.setLayoutManager(l);
		// 设置适配器
		adapter = new CustomUserAgentAdapter(appContext, R.layout.item_custom_user_agent);
		v.setAdapter(adapter);
		// Binding gives the adapter its RecyclerView; the EmptyView set below is what the list
		// shows while the loaded data is empty.
		adapter.bindToRecyclerView(v);
		adapter.setNewData(loadUserAgents());
		EmptyView emptyView = new EmptyView(this);
		adapter.setEmptyView(emptyView);
		// A tap selects a row; a long press goes through UserAgentItemLongClickListener back to
		// onItemLongClick.
		adapter.setOnItemClickListener((a,vi,i)->selectUserAgent(a,vi,i));
		adapter.setOnItemLongClickListener(new UserAgentItemLongClickListener(this));
	}
	
	/**
	 * The size check skips positions beyond the current list, and any exception is printed and
	 * ignored. Example: with rows A (selected), B and C, tapping position 2 clears A, sets C,
	 * records C as selectedAgent and as the result, redraws all three rows and writes all three
	 * flags.
	 */
	private void selectUserAgent(BaseQuickAdapter adapter, View view, int position)
	{
		try
		{
			List<UserAgent> userAgented=this.adapter.getData();
			if (position < userAgented.size())
			{
				
				for (UserAgent item : userAgented)
				{
					item.setSelected(false);
				}
				UserAgent item = userAgented.get(position);
				item.setSelected(true);
				selectedAgent = item;
				// Only the result is set here; the activity stays open, so the caller receives the
				// last tapped row when the user leaves.
				returnSelectedAgent();
				this.adapter.notifyItemRangeChanged(0, userAgented.size());
				// Saving the whole list stores the cleared flags of the other rows as well, not
				// just the newly selected one.
				BrowserDatabaseManager.getInstance().updateUserAgents(userAgented);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Sets RESULT_OK only for an agent that is marked selected, and each call replaces any earlier
	 * result; UserAgentActivity reads the title extra.
	 */
	public final void returnSelectedAgent()
	{
		if (selectedAgent != null && selectedAgent.getSelected())
		{
			Intent intent = new Intent();
			intent.putExtra("id", selectedAgent.getId());
			intent.putExtra("title", selectedAgent.getTitle());
			intent.putExtra("value", selectedAgent.getValue());
			setResult(RESULT_OK, intent);
		}
	}

	// 长按未选中的条目时显示操作菜单
	public final boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position)
	{
		try
		{
			List<UserAgent> userAgented=this.adapter.getData();
			if (position < userAgented.size())
			{
				
				UserAgent item = userAgented.get(position);
				// Only unselected rows get the menu, and true marks the long press as handled; for
				// the selected row false is returned and the press stays unhandled.
				if (!item.getSelected())
				{
					showItemMenu(view, position);
					return true;
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return false;
	}
	
	/**
	 * The position is captured when the menu opens and checked again against the list size when an
	 * item is chosen.
	 */
	public final void showItemMenu(View itemView, final int position)
	{
		popupMenu = new ListPopupMenu(this, itemView, R.menu.useragent_edit_menu);
		popupMenu.setAnimateItems(false);
		// The third argument carries the chosen menu item's id, which is compared with R.id.delete
		// and R.id.edit.
		popupMenu.setOnMenuItemClickListener((viewMI,int1,longId) -> {
			onPopupMenuItemClick(position, viewMI, int1, longId);
		});
		popupMenu.show();
	}
	
	//菜单操作
	public final void onPopupMenuItemClick(final int position, View viewMI, int int1, long longId)
	{
		// Delete removes the row from the adapter first and then from the database, so no reload
		// is needed. Edit opens showEditDialog on the same object the adapter holds.
		if (longId == R.id.delete)
		{
			try
			{

				List<UserAgent> v=adapter.getData();
				if (position < v.size())
				{

					UserAgent item = v.get(position);
					adapter.remove(position);
					BrowserDatabaseManager.getInstance().deleteUserAgent(item);
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		else if (longId == R.id.edit)
		{
			try
			{
				List<UserAgent> v=adapter.getData();
				if (position < v.size())
				{
					
					UserAgent item = v.get(position);
					showEditDialog(item);
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		// The menu is dismissed after any choice, including ids that match neither branch.
		popupMenu.dismiss();
	}
	

	/**
	 * The confirm listener is set only after show(), because AlertDialog hands out its buttons
	 * once shown. A listener set this way replaces the default one that closes the dialog, so
	 * saveNewAgent decides when it closes.
	 */
	public final void showAddDialog()
	{
		final LayoutInflater ll=LayoutInflater.from(this);
		View dialogView = ll.inflate(R.layout.view_add_useragent, null);
		final AppCompatEditText fileEditText = dialogView.findViewById(R.id.filename);
		final AppCompatEditText pathEditText = dialogView.findViewById(R.id.savepath);

		try
		{
			// The 500 ms delay lets the dialog be shown and laid out before the title field takes
			// focus and the soft keyboard is requested.
			HandlerUtils.postDelayedRunnableFirst(new Runnable(){
					@Override
					public void run()
					{
						fileEditText.requestFocus();
						// 获取输入法管理器
						InputMethodManager inputMethodManager =
							(InputMethodManager) fileEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
						// 显示软键盘
						inputMethodManager.showSoftInput(fileEditText, 0);
					}
				}, 500);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		// 创建并初始化对话框
		MaterialAlertDialogBuilder b2 = new MaterialAlertDialogBuilder(this)
			.setTitle(R.string.add)
			.setView(dialogView)
			.setNegativeButton(R.string.cancel, null)
			.setPositiveButton(R.string.confirm, null);
		AlertDialog dialog = b2.create();

		// 设置以外部分不可点击取消对话框
		dialog.setCanceledOnTouchOutside(false);

		// 避免对话框默认关闭,这样无法进行input修正
		dialog.show();
		Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
		positiveButton.setOnClickListener(new UserAgentConfirmListener(this,fileEditText,pathEditText, dialog));
	}
	
	/**
	 * Builds the same dialog as showAddDialog, prefilled with the agent's title and value, and
	 * sends confirm to saveEditedAgent with that same object; a null agent opens nothing.
	 */
	public final void showEditDialog(UserAgent value)
	{
		if (value == null)
			return;
		final LayoutInflater ll=LayoutInflater.from(this);
		View dialogView = ll.inflate(R.layout.view_add_useragent, null);
		final AppCompatEditText fileEditText = dialogView.findViewById(R.id.filename);
		final AppCompatEditText pathEditText = dialogView.findViewById(R.id.savepath);
		fileEditText.setText(value.getTitle());
		pathEditText.setText(value.getValue());

		// 设置自动弹出键盘
		try
		{
			HandlerUtils.postDelayedRunnableFirst(new Runnable(){
					@Override
					public void run()
					{
						fileEditText.requestFocus();
						InputMethodManager inputMethodManager =
							(InputMethodManager) fileEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
						inputMethodManager.showSoftInput(fileEditText, 0);
					}
				}, 500);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(this)
			.setTitle(R.string.add)
			.setView(dialogView)
			.setNegativeButton(R.string.cancel, null)
			.setPositiveButton(R.string.confirm, null);
		AlertDialog dialog = dialogBuilder.create();

		// 设置以外部分不可点击取消对话框
		dialog.setCanceledOnTouchOutside(false);

		// 避免对话框默认关闭,这样无法进行input修正
		dialog.show();
		Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
		positiveButton.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View v)
				{
					saveEditedAgent(fileEditText,pathEditText,value,dialog,v);
				}
			});
	}
	
	/**
	 * The title field is checked first, then the value, and the first empty field gets an error
	 * message while the dialog stays open. When both are filled, a new row is inserted, the list
	 * is reloaded from the database and the dialog closes.
	 */
	public final void saveNewAgent(final AppCompatEditText fileEditText,final AppCompatEditText pathEditText,
							  final AlertDialog dialog,final View v)
	{
		String title=fileEditText.getText().toString();
		String value=pathEditText.getText().toString();
		if (TextUtils.isEmpty(title))
		{
			fileEditText.setError(appContext.getString(R.string.hint_bookmark_title_empty));
			return;
		}
		if (TextUtils.isEmpty(value))
		{
			pathEditText.setError(appContext.getString(R.string.setting_ua_value_empty));
			return;
		}
		BrowserDatabaseManager.getInstance().insertUserAgent(title, value);
		reloadUserAgents();
		dialog.dismiss();
	}


	/**
	 * Validation matches saveNewAgent. The agent is changed in place and its time is set to the
	 * current millis before it is written back, so the adapter's object and the database row agree
	 * before the reload.
	 */
	public final void saveEditedAgent(AppCompatEditText fileEditText, AppCompatEditText pathEditText, UserAgent value, AlertDialog dialog, View v)
	{

		String name = fileEditText.getText().toString();
		String path = pathEditText.getText().toString();
		if (TextUtils.isEmpty(name))
		{
			fileEditText.setError(appContext.getString(R.string.hint_bookmark_title_empty));
			return;
		}
		if (TextUtils.isEmpty(path))
		{
			pathEditText.setError(appContext.getString(R.string.setting_ua_value_empty));
			return;
		}
		value.setTitle(name);
		value.setValue(path);
		value.setTime(System.currentTimeMillis());
		BrowserDatabaseManager.getInstance().updateUserAgent(value);
		reloadUserAgents();
		dialog.dismiss();
	}

	/**
	 * Row binder used by initRecyclerView: each row shows the title, the value and a selection
	 * mark. The mark is made INVISIBLE rather than GONE, so it keeps its space and rows line up
	 * the same whether selected or not.
	 */
	@Keep
	public static class CustomUserAgentAdapter extends BaseQuickAdapter<UserAgent, CustomUserAgenViewHolder>
	{

		public CustomUserAgentAdapter(Context context, int layout)
		{
			super(layout);
		}

		@Override
		public void convert(CustomUserAgenViewHolder holder, final UserAgent value)
		{
			holder.titleText.setText(value.getTitle());
			holder.valueText.setText(value.getValue());
			holder.selectedIcon.setVisibility(value.getSelected() ? View.VISIBLE: View.INVISIBLE);
		}
	}

	/**
	 * Finds its row views once at construction, so convert can fill them each time the row is
	 * bound.
	 */
	public static class CustomUserAgenViewHolder extends BaseViewHolder
	{
		public AppCompatTextView titleText;
		public AppCompatTextView valueText;
		public AppCompatImageButton deleteButton;
		public AppCompatImageView selectedIcon;
		public CustomUserAgenViewHolder(View itemView)
		{
			super(itemView);
			titleText = itemView.findViewById(R.id.title);
			valueText= itemView.findViewById(R.id.value);
			selectedIcon = itemView.findViewById(R.id.selected);
			deleteButton = itemView.findViewById(R.id.delete);
		}


	}

}
