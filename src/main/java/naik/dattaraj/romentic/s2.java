/*
 * Shows picture layout r2 and handles its three buttons in go1: button3 opens s3, button1 opens
 * s1, and button2 offers image2 to other apps through a share chooser. Unlike the other screens
 * here, onCreate only sets the layout, so the action bar keeps its theme default instead of
 * r_title_bar.
 */
package naik.dattaraj.romentic;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;

public class s2 extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.r2);


    }


    public void go1(View view) {
        switch (view.getId()) {
            case R.id.button3:
                Intent nextIntent = new Intent(this, s3.class);
                startActivity(nextIntent);
                break;
            case R.id.button1:
                Intent prevIntent = new Intent(this, s1.class);
                startActivity(prevIntent);
                break;
            case R.id.button2:
                // share current image
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                // The int drawable id is concatenated onto the path, so an id of 123 would give
                // .../drawable/123.
                Uri uri_image = Uri.parse("android.resource://example.romentic/drawable/" + R.drawable.image2);
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri_image);
                Intent chooser = Intent.createChooser(shareIntent, "Share Image Via");
                // Verify the intent will resolve to at least one activity
                if (shareIntent.resolveActivity(getPackageManager()) != null) {
                    // Reached only when some activity accepts the image ACTION_SEND; otherwise
                    // startActivity would throw ActivityNotFoundException.
                    startActivity(chooser);
                }
                break;
            default:
        }
    }

}
