/*
 * Builds the About dialog. It inflates the about_dialog layout in a context themed with the
 * AboutDialog style, fills the version line with this package's versionName through getAppVersion,
 * and turns the developer and blurb strings into HTML text with tappable links. It hides the
 * separator and the analytics notice, and gives the logo and the banner one shared
 * LogoClickListener. Each view lookup is null-checked, so a layout without one of these ids still
 * yields a dialog. The result has one OK button, and Website117928 returns it for dialog id 0.
 */
package com.mivorio.dev236075.app240534;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

final class AboutDialogs
{
   static AlertDialog createAboutDialog(Context context) {
      final String title = String.format("About %s", context.getString(R.string.app_name));
      // The same themed wrapper is used for inflation and for the Builder, so the content view and
      // the dialog frame both take the AboutDialog style.
      final ContextThemeWrapper themedContext = new ContextThemeWrapper(context, R.style.AboutDialog);
      final View view = View.inflate(themedContext, R.layout.about_dialog, null);
      
      final TextView versionView = (TextView) view.findViewById(R.id.app_version);
      if (versionView != null) {
         // The version is inserted into a format string resource and the result is parsed as HTML;
         // when the package lookup fails, an empty string is inserted.
         versionView.setText(Html.fromHtml(context.getString(R.string.about_dialog_app_version, getAppVersion(context))));
      }
      
      final TextView developerView = (TextView) view.findViewById(R.id.app_developer);
      if (developerView != null)	{
         // Without LinkMovementMethod the HTML links would render but not respond to taps.
         developerView.setMovementMethod(LinkMovementMethod.getInstance());
         developerView.setText(Html.fromHtml(context.getString(R.string.about_dialog_developed_by_as_link)));
         developerView.setVisibility(View.VISIBLE);
      }
      
      // One listener instance serves both the logo and the banner, so both open the same target.
      final View.OnClickListener logoClickListener = new LogoClickListener(context);
      final View separatorView = view.findViewById(R.id.about_separator);
      if (separatorView != null) {
      	separatorView.setVisibility(View.GONE);
      }
      
      final TextView blurbView = (TextView) view.findViewById(R.id.about_mivorio);
      if (blurbView != null) {
         blurbView.setMovementMethod(LinkMovementMethod.getInstance());
         blurbView.setText(Html.fromHtml(context.getString(R.string.about_dialog_mivorio_blurb)));
      }      
      
      final View logoView = view.findViewById(R.id.mivorio_logo);
      if (logoView != null) {
      	logoView.setOnClickListener(logoClickListener);
      }
      
      final View bannerView = view.findViewById(R.id.mivorio_banner);
      if (bannerView != null) {
      	bannerView.setOnClickListener(logoClickListener);
      }
      
      final View analyticsNotice = view.findViewById(R.id.analytics_notice);
      if (analyticsNotice != null) {
      	analyticsNotice.setVisibility(View.GONE);
      }
      
      // Passing a null listener to the OK button still lets the button dismiss the dialog.
      return new AlertDialog.Builder(themedContext)
      	.setTitle(title)
      	.setView(view)
      	.setPositiveButton(android.R.string.ok, null)
      	.setIcon(R.drawable.ic_launcher_icon)
      	.create();
   }
   
   /**
    * Asks PackageManager for this app's own package and returns its versionName as given; the
    * empty default is returned only when NameNotFoundException is thrown.
    */
   private static String getAppVersion(Context context) {
      String version = "";
      
      try {
         PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA);
         version = pi.versionName;
      }
      catch (PackageManager.NameNotFoundException nnfe) {}
      
      return version;
   }
}
