/*
 * Shows picture layout r11 and handles its three buttons in go1: button3 opens s12, button1 opens
 * s10, and button2 offers image11 to other apps through a share chooser. onCreate sets the layout
 * first, then replaces the support action bar's contents with r_title_bar. Intents carry no extras
 * or flags.
 */
package naik.dattaraj.romentic;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.LinearLayout;

public class s11 extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.r11);

        // inflate custom title bar
        LinearLayout v = this.findViewById(R.id.r_title_bar);
        // Passing only DISPLAY_SHOW_CUSTOM clears the other display flags, hiding title and home
        // so just the custom bar shows.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.r_title_bar);
    }


    public void go1(View view) {
        switch (view.getId()) {
            case R.id.button3:
                Intent nextIntent = new Intent(this, s12.class);
                startActivity(nextIntent);
                break;
            case R.id.button1:
                Intent prevIntent = new Intent(this, s10.class);
                startActivity(prevIntent);
                break;
            case R.id.button2:
                // share current image
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                // The numeric drawable id is appended to the path, so an id of 123 would give
                // .../drawable/123.
                Uri uri_image = Uri.parse("android.resource://example.romentic/drawable/" + R.drawable.image11);
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri_image);
                Intent chooser = Intent.createChooser(shareIntent, "Share Image Via");
                // Verify the intent will resolve to at least one activity
                if (shareIntent.resolveActivity(getPackageManager()) != null) {
                    // Runs only if some activity resolves the share intent, because startActivity
                    // throws ActivityNotFoundException when nothing can handle it.
                    startActivity(chooser);
                }
                break;
            default:
        }
    }

}
