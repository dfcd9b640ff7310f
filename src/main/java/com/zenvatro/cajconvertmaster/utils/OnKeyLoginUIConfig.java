/*
 * Builds the look of the quick-login SDK's authorization page and returns it as a UnifyUiConfig.
 * Logo, masked number, slogan and login button are placed top-down at vertical offsets converted
 * from dp to pixels. Two custom views are added: a link to switch to SMS-code login and a close
 * button. Both views close the SDK page through the QuickLogin singleton.
 */
package com.zenvatro.cajconvertmaster.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zenvatro.cajconvertmaster.R;
import com.zenvatro.cajconvertmaster.login.VerifyCodeLoginActivity;
import com.netease.nis.quicklogin.QuickLogin;
import com.netease.nis.quicklogin.helper.UnifyUiConfig;

public class OnKeyLoginUIConfig {

    /**
     * The context is used for pixel conversion, the logo drawable, inflating the custom views and
     * the final build.
     */
    public static UnifyUiConfig getLoginConfig(Context context){
        Drawable drawable= ContextCompat.getDrawable(context,R.mipmap.logo);
        UnifyUiConfig.Builder builder  = new UnifyUiConfig.Builder();
        //自定义状态栏
        builder.setStatusBarDarkColor(true);

        //登录按钮的背景drawable文件
        builder.setLoginBtnBackgroundRes("login_btn_bg");
        //登录按钮的宽度
        builder.setLoginBtnWidth(300);
        //登录按钮距离屏幕上方距离

        builder.setLoginBtnTopYOffset(Utils.dp2px(context,120));

        // The privacy margins of 30 are passed as raw numbers, unlike the offsets below, which go
        // through dp2px.
        builder.setPrivacyMarginLeft(30);
        builder.setLogoIconDrawable(drawable);
        // Offsets grow from the top: logo at 20dp, masked number at 80dp, slogan at 100dp and
        // login button at 120dp. Changing one can make items overlap.
        builder.setLogoWidth(Utils.dp2px(context,30));
        builder.setLogoHeight(Utils.dp2px(context,30));
        builder.setLogoTopYOffset(Utils.dp2px(context,20));
        builder.setMaskNumberTopYOffset(Utils.dp2px(context,80));
        builder.setSloganTopYOffset(Utils.dp2px(context,100));

        //隐私协议右边距
        builder.setPrivacyMarginRight(30);
        //按钮下方自定义view（第三方或自定义）

        builder.addCustomView(getCustomView(context),"other_id",0,null);
        // The close button is registered with a click callback that closes the SDK page. The link
        // view gets a null callback because it sets its own listener.
        builder.addCustomView(getBackView(context), "back_view_id", 0, (context1, v) -> {
            //自定义登录页返回动作逻辑
            QuickLogin.getInstance().quitActivity();
        });
        //增加授权页面出入场动画
        builder.setActivityTranslateAnimation("xd_dialog_enter","xd_dialog_exit");

        builder.setPrivacyTextGravityCenter(true);
        builder.setPrivacyTextLayoutGravity(Gravity.CENTER_VERTICAL);
        //登录授权页隐私协议栏默认状态
        builder.setPrivacyState(false);
        //checkbox 上下位置设置
        builder.setCheckBoxGravity(Gravity.TOP);

        // Builder settings must all be made before this call, since the returned config is built
        // from them.
        return builder.build(context);
    }

   /**
    * Inflates the "other login" layout, underlines its text and pins it to the bottom centre,
    * 130dp above the bottom edge.
    */
   private static View getCustomView(Context context){
       QuickLogin instance = QuickLogin.getInstance();
       // It is inflated without a parent, so the layout params are set in code further down.
       RelativeLayout rl = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.layout_other_login, null);
       RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
       TextView tvLogin = rl.findViewById(R.id.tv_other_login);
       tvLogin.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
       lp.setMargins(0,0,0,Utils.dp2px(context,130));
       // Closes the SDK page first and then opens the SMS-code login screen.
       tvLogin.setOnClickListener((v) -> {
           instance.quitActivity();
           Intent intent = new Intent(context, VerifyCodeLoginActivity.class);
           // setFlags replaces any other flags. FLAG_ACTIVITY_SINGLE_TOP reuses the screen if it
           // is already on top rather than stacking a copy.
           intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
           context.startActivity(intent);
       });
       lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
       lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
       rl.setLayoutParams(lp);
       return rl;
   }

   /**
    * Builds the close button at the top-left corner. Its size and margins are converted from sp
    * while its padding is converted from dp, so with font scaling above 1 it grows larger than
    * 24dp.
    */
   public static View getBackView(Context context){
       Button button = new Button(context);
       int padding = Utils.dp2px(context,10);
       button.setPadding(padding, padding, padding, padding);
       button.setBackgroundResource(R.drawable.ic_baseline_close);
       RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(Utils.sp2px(context,24), Utils.sp2px(context,24));
       params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
       params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
       params.setMargins(Utils.sp2px(context,20), Utils.sp2px(context,20), 0, 0);
       button.setLayoutParams(params);
       return button;
   }
}
