// Stand-in for pickmedialib's activity-result contract (com.quexin.pickmedialib.PickerMediaContract),
// written from its callers (FeedbackActivity); not the original library source.
package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;

/** Picks media with the system's ACTION_GET_CONTENT chooser. */
public class PickerMediaContract
        extends ActivityResultContract<PickerMediaParameter, PickerMediaResult> {

    private int maxCount = 1;

    @Override
    public Intent createIntent(Context context, PickerMediaParameter input) {
        PickerMediaParameter parameter = input != null ? input : new PickerMediaParameter();
        maxCount = parameter.getMaxCount();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(parameter.getMimeType());
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (maxCount > 1) intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        return intent;
    }

    @Override
    public PickerMediaResult parseResult(int resultCode, Intent intent) {
        ArrayList<MediaModel> picked = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && intent != null) {
            ClipData clip = intent.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount() && picked.size() < maxCount; i++) {
                    Uri uri = clip.getItemAt(i).getUri();
                    if (uri != null) picked.add(new MediaModel(uri.toString()));
                }
            }
            if (picked.isEmpty() && intent.getData() != null) {
                picked.add(new MediaModel(intent.getData().toString()));
            }
        }
        return new PickerMediaResult(picked);
    }
}
