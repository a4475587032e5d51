/*
 * Lets the user rename a remote, starting from the title passed in the launching Intent. Six
 * buttons either restore that title or put a fixed prefix before it, and the finish button writes
 * the edited text back through RemoteDb. onCreate binds views with ButterKnife before initToolBar
 * reads the Intent and fills the field, and onResume asks AdFacade to show content in frameAd.
 * Saving updates the one record named by the id extra when it is found, otherwise every record
 * carrying the original title. It then posts TitleEvent and RemoteEvent on the default EventBus
 * and closes the screen.
 */
package com.calvemex.weathers.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.zhangying.adhelper.AdFacade;
import com.calvemex.weathers.R;
import com.calvemex.weathers.db.RemoteDb;
import com.calvemex.weathers.entity.Remote;

import event.RemoteEvent;
import event.TitleEvent;

import org.greenrobot.eventbus.EventBus;

import app.permission.AppLogger;

import java.util.ArrayList;
import java.util.List;

public class editActivity extends AppCompatActivity {

    @BindView(13173)
    public ImageView toolBarOnBack;
    @BindView(13175)
    public TextView toolBarTitle;
    @BindView(13171)
    public Toolbar toolBar;
    @BindView(11013)
    public EditText editText;
    @BindView(12781)
    public TextView rbMoren;
    @BindView(12780)
    public TextView rbCanting;
    @BindView(12785)
    public TextView rbWoshi;
    @BindView(12779)
    public TextView rbBangongshi;
    @BindView(12784)
    public TextView rbWeishengjian;
    @BindView(12783)
    public TextView rbShufang;
    @BindView(11094)
    public FrameLayout frameAd;
    /**
     * Title received in the Intent extra "title". Every prefix button builds on it rather than on
     * the current field text, so tapping two buttons in a row does not stack prefixes. In the
     * batch path it is also the key that chooses which records get renamed.
     */
    public String originalTitle;
    /**
     * Filled with the result of RemoteDb.findAll() only in the batch rename path; otherwise it
     * stays the empty list.
     */
    public List<Remote> remotes=new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_activity666_edit);
        // Binding has to come after setContentView, because ButterKnife looks the fields up in the
        // inflated layout; initToolBar would meet null views if the order were swapped.
        ButterKnife.bind(this);
        initToolBar();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only once, so the ad content in frameAd is requested again
        // whenever the screen returns to the foreground.
        AdFacade.getInstance().createPage("remote", "hr_edit_act").showInfo(this,frameAd);
    }

    @SuppressLint("ResourceAsColor")
    @OnClick({12781, 12780, 12785, 12779, 12784, 12783, 12856})
    public void onViewClicked(View view) {
        // Each branch sets the text field, gives the tapped button the checked colour and gives
        // the other five the unchecked colour, so after any tap exactly one of the six reads as
        // selected. For example, with originalTitle "TV", tapping rbWoshi puts the rbWoshi prefix
        // followed by "TV" in the field. The user may still edit the text before saving.
        switch (view.getId()) {
            case R.id.rb_moren:
                editText.setText(originalTitle);
                rbMoren.setTextColor(ContextCompat.getColor(this, R.color.remote_edit_checked_color));
                rbBangongshi.setTextColor(ContextCompat.getColor(this, R.color.remote_edit_unchecked_color));
                rbWeishengjian.setTextColor(ContextCompat.getColor(this, R.color.remote_edit_unchecked_color));
                rbShufang.setTextColor(ContextCompat.getColor(this, R.color.remote_edit_unchecked_color));
                rbWoshi.setTextColor(ContextCompat.getColor(this, R.color.remote_edit_unchecked_color));
                rbCanting.setTextColor(ContextCompat.getColor(this, R.color.remote_edit_unchecked_color));
                break;
            case R.id.rb_canting:
                editText.setText("餐厅的"+originalTitle);
                rbCanting.setTextColor(ContextCompat.getColor(this, R.color.remote_edit_checked_color));
                rbBangongshi.setTextColor(ContextCompat.getColor(this, R.color.remote_edit_unchecked_color));
                rbWeishengjian.setTextColor(ContextCompat.getColor(this, R.color.remote_edit_unchecked_color));
                rbShufang.setTextColor(ContextCompat.getColor(this, R.color.remote_edit_unchecked_color));
                rbWoshi.setTextColor(ContextCompat.getColor(this, R.color.remote_edit_unchecked_color));
                rbMoren.setTextColor(ContextCompat.getColor(this, R.color.remote_edit_unchecked_color));
                break;
            case R.id.rb_woshi:
                editText.setText("卧室的"+originalTitle);
                rbWoshi.setTextColor(ContextCompat.getColor(this, R.color.remote_edit_checked_color));
                rbBangongshi.setTextColor(ContextCompat.getColor(this, R.color.remote_edit_unchecked_color));
                rbWeishengjian.setTextColor(ContextCompat.getColor(this, R.color.remote_edit_unchecked_color));
                rbShufang.setTextColor(ContextCompat.getColor(this, R.color.remote_edit_unchecked_color));
                rbCanting.setTextColor(ContextCompat.getColor(this, R.color.remote_edit_unchecked_color));
                rbMoren.setTextColor(ContextCompat.getColor(this, R.color.remote_edit_unchecked_color));
                break;
            case R.id.rb_bangongshi:
                editText.setText("办公室的"+originalTitle);
                rbBangongshi.setTextColor(ContextCompat.getColor(this, R.color.remote_edit_checked_color));
                rbCanting.setTextColor(ContextCompat.getColor(this, R.color.remote_edit_unchecked_color));
                rbWeishengjian.setTextColor(ContextCompat.getColor(this, R.color.remote_edit_unchecked_color));
                rbShufang.setTextColor(ContextCompat.getColor(this, R.color.remote_edit_unchecked_color));
                rbWoshi.setTextColor(ContextCompat.getColor(this, R.color.remote_edit_unchecked_color));
                rbMoren.setTextColor(ContextCompat.getColor(this, R.color.remote_edit_unchecked_color));
                break;
            case R.id.rb_weishengjian:
                editText.setText("卫生间的"+originalTitle);
                rbWeishengjian.setTextColor(ContextCompat.getColor(this, R.color.remote_edit_checked_color));
                rbBangongshi.setTextColor(ContextCompat.getColor(this, R.color.remote_edit_unchecked_color));
                rbCanting.setTextColor(ContextCompat.getColor(this, R.color.remote_edit_unchecked_color));
                rbShufang.setTextColor(ContextCompat.getColor(this, R.color.remote_edit_unchecked_color));
                rbWoshi.setTextColor(ContextCompat.getColor(this, R.color.remote_edit_unchecked_color));
                rbMoren.setTextColor(ContextCompat.getColor(this, R.color.remote_edit_unchecked_color));
                break;
            case R.id.rb_shufang:
                editText.setText("书房的"+originalTitle);
                rbShufang.setTextColor(ContextCompat.getColor(this, R.color.remote_edit_checked_color));
                rbBangongshi.setTextColor(ContextCompat.getColor(this, R.color.remote_edit_unchecked_color));
                rbWeishengjian.setTextColor(ContextCompat.getColor(this, R.color.remote_edit_unchecked_color));
                rbCanting.setTextColor(ContextCompat.getColor(this, R.color.remote_edit_unchecked_color));
                rbWoshi.setTextColor(ContextCompat.getColor(this, R.color.remote_edit_unchecked_color));
                rbMoren.setTextColor(ContextCompat.getColor(this, R.color.remote_edit_unchecked_color));
                break;
            case R.id.rl_finish:
                // String.valueOf turns the Editable into plain text. The empty check below stops a
                // blank name from being saved: it shows a toast and returns, so the screen stays
                // open.
                String newTitle=String.valueOf(editText.getText());
                if (AppLogger.isEmpty(newTitle)){
                    AppLogger.showToast("请先输入名称！");
                    return;
                }
                // Looks up the record by the "id" extra, which defaults to 0 when the Intent
                // carries none.
                Remote remote = RemoteDb.getInstance(this).find(getIntent().getLongExtra("id",0L));
                if (remote==null){//批量修改

                   // Renames every stored remote whose title exactly equals originalTitle and
                   // updates each one separately. Records with any other title are left unchanged.
                   remotes=RemoteDb.getInstance(this).findAll();
                   for (Remote remote1:remotes){
                       if (remote1.getTitle().equals(originalTitle)){
                           remote1.setTitle(newTitle);
                           RemoteDb.getInstance(this).update(remote1);
                       }
                   }

                }else {
                    remote.setTitle(newTitle);
                    RemoteDb.getInstance(this).update(remote);
                }

                // Both events are posted only after the updates have been issued, and finish then
                // closes the screen; an empty name never reaches this point.
                EventBus.getDefault().post(new TitleEvent(newTitle));
                EventBus.getDefault().post(new RemoteEvent());
                finish();
                break;
        }
    }

    /**
     * Reached through the method reference set in initToolBar, not through ButterKnife.
     */
    private void onBackClicked(View view){
        finish();
    }

    public void initToolBar() {
        toolBar.setBackgroundResource(R.color.remote_bg_toolbar);
        toolBarOnBack.setVisibility(View.VISIBLE);
        toolBarOnBack.setImageResource(R.drawable.remote_r8_icon_ac_back);
        toolBarTitle.setText(R.string.remote_edit_title);
        toolBarTitle.setTextColor(ContextCompat.getColor(this, R.color.remote_toolbar_text));
        toolBarOnBack.setOnClickListener(this::onBackClicked);
        // Filling the field here gives the user the unmodified title to start from, which is the
        // same text rbMoren restores.
        originalTitle = getIntent().getStringExtra("title");
        editText.setText(originalTitle);
    }
}
