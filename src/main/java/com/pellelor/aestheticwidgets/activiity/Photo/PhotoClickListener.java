/*
 * Turns a click on the custom photo screen into one action, picked by an integer code fixed when
 * the listener is built: leave, open help, save, or step the round, border or shadow bar down or
 * up. Each instance reads and changes the state of the ActivityCustomPhoto it holds. Saving
 * removes photo files that were dropped from the list, returns the widget as JSON and closes the
 * screen.
 */
package com.pellelor.aestheticwidgets.activiity.Photo;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.pellelor.aestheticwidgets.activiity.HelpActivity;
import com.pellelor.aestheticwidgets.model.OtherUtils;

import java.util.ArrayList;
import java.util.Iterator;

public final class PhotoClickListener
  implements View.OnClickListener
{
  /**
   * Set once in the constructor and never changed, so a given instance always runs the same
   * branch.
   */
  public final int action;
  public final ActivityCustomPhoto activity;

  public PhotoClickListener(ActivityCustomPhoto paramActivityCustomPhoto, int paramInt)
  {
    this.action = paramInt;
    this.activity = paramActivityCustomPhoto;
  }

  @Override
  public final void onClick(View paramView) {
    int action = this.action;
    ActivityCustomPhoto activity = this.activity;
    switch (action) {
        case 0:
            int i = ActivityCustomPhoto.DEFAULT_INT;
            activity.onBackPressed();
            break;
        case 1:
            i = ActivityCustomPhoto.DEFAULT_INT;
            activity.startActivity(new Intent(activity, HelpActivity.class));
            break;
        case 2:
            i = ActivityCustomPhoto.DEFAULT_INT;
            // Collect the original photos that are no longer in the current list
            ArrayList arrayList = new ArrayList();
            // Each original name is checked against the whole current list, so the work grows with
            // the product of the two sizes. A name listed twice in originalPhotos is collected,
            // and deleted, twice. For originals a, b, c and current a, c, only b is collected.
            Iterator it = activity.originalPhotos.iterator();
            while (true) {
                if (it.hasNext()) {
                    String str = (String) it.next();
                    Iterator it2 = activity.photos.iterator();
                    while (true) {
                        if (it2.hasNext()) {
                            if (str.equals((String) it2.next())) {
                                break;
                            }
                        } else {
                            // Reaching the end of photos without a match is the only way a name is
                            // collected.
                            arrayList.add(str);
                            break;
                        }
                    }
                } else {
                    if (arrayList.size() > 0) {
                        for (Object name : arrayList) {
                            // Each collected name is deleted under the photo directory, for
                            // example photoDir/b, before the result is sent.
                            OtherUtils.deleteFileInBackground(OtherUtils.getPhotoDir(activity) + "/" + name);
                        }
                    }
                    Intent intent = new Intent();
                    intent.putExtra("data_widget", new Gson().toJson(activity.widget));
                    // -1 is Activity.RESULT_OK, and the caller reads the widget back from the
                    // data_widget extra.
                    activity.setResult(-1, intent);
                    activity.finish();
                    break;
                }
            }
            break;
        case 3:
            // Each press passes the bar and a new listener to the activity, which does the actual
            // step.
            activity.decrementProgress(activity.binding.sbRound, new RoundDecreaseListener(activity));
            break;
        case 4:
            activity.incrementProgress(activity.binding.sbRound, new RoundIncreaseListener(activity));
            break;
        case 5:
            activity.decrementProgress(activity.binding.sbBorder, new BorderDecreaseListener(activity));
            break;
        case 6:
            activity.incrementProgress(activity.binding.sbBorder, new BorderIncreaseListener(activity));
            break;
        case 7:
            activity.decrementProgress(activity.binding.sbShadow, new ShadowDecreaseListener(activity));
            break;
        // Any code not matched above, not just 8, lands here and raises the shadow bar.
        default:
            activity.incrementProgress(activity.binding.sbShadow, new ShadowIncreaseListener(activity));
            break;
    }
  }
}
