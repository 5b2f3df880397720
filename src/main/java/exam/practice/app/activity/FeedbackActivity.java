/*
 * Presents a feedback form with a description field, a contact field, an optional picked picture
 * and three category icons. Every click bound in FeedbackActivity_ViewBinding reaches onViewClick,
 * which branches by id. The image opens a single-picture picker whose result comes back to
 * onMediaPicked, submit checks the two text fields, and each category icon swaps the three icon
 * backgrounds. The picker launcher is registered in initViews and must exist before the image is
 * tapped.
 */
package exam.practice.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.PickerMediaParameter;
import com.quexin.pickmedialib.PickerMediaResult;

import jzfd.iowcs.zmupdulq.ad.AdActivity;

import yuesq.hkaj.comg.R;

public class FeedbackActivity extends AdActivity {


    @BindView(R.id.edit_des)
    EditText editDes;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.qiv_choice)
    QMUIRadiusImageView2 qivChoice;
    @BindView(R.id.advice_advice_uncheck)
    ImageView adviceAdviceUncheck;
    @BindView(R.id.advice_question_uncheck)
    ImageView adviceQuestionUncheck;
    @BindView(R.id.advice_bad_uncheck)
    ImageView adviceBadUncheck;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }


    private ActivityResultLauncher<PickerMediaParameter> pickMediaLauncher;

    @Override
    protected void initViews() {

        // registerForActivityResult must be called before the activity reaches STARTED, so this
        // registration belongs in early setup and not in the click handler.
        pickMediaLauncher = registerForActivityResult(new PickerMediaContract(),
            result -> onMediaPicked(result));
    }

    private void onMediaPicked(PickerMediaResult result) {
        if (result.isPicked()) {
            // Only the first item is read, which matches the maximum count of 1 set when the
            // picker is launched.
            String path = result.getData().get(0).getPath();
            Glide.with(activity)
                    .load(path)
                    .placeholder(R.mipmap.feed_ic_empty)
                    .into(qivChoice);
        }
    }

    @OnClick({R.id.qib_back, R.id.qiv_choice, R.id.btnSubmit,R.id.advice_advice_uncheck,R.id.advice_question_uncheck,R.id.advice_bad_uncheck})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.qib_back:
                finish();
                break;
            case R.id.qiv_choice:
                PickerMediaParameter parameter = new PickerMediaParameter();
                parameter.picture();
                parameter.setMaxCount(1);
                pickMediaLauncher.launch(parameter);
                break;
            case R.id.btnSubmit:
                String des = editDes.getText().toString();
                String contact = editPhone.getText().toString();
                // The submit is refused only when both fields are blank after trimming. For
                // example, a blank description with contact 123 passes. Passing this check shows
                // the confirmation toast and closes the screen.
                if (des.trim().isEmpty() && contact.trim().isEmpty()) {
                    Toast.makeText(activity, "请输入您的意见或建议", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    Toast.makeText(activity, "反馈成功，根据您提出的问题，我们会尽快给您解决，感谢您的支持！", Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
            case R.id.advice_advice_uncheck:
                // Each category click sets the clicked icon to its check image and the other two
                // to their uncheck images. After any click exactly one icon looks selected; before
                // the first click none does.
                adviceAdviceUncheck.setBackgroundResource(R.mipmap.advice_advice_check);
                adviceQuestionUncheck.setBackgroundResource(R.mipmap.advice_question_uncheck);
                adviceBadUncheck.setBackgroundResource(R.mipmap.advice_bad_uncheck);
                break;
            case R.id.advice_question_uncheck:
                adviceAdviceUncheck.setBackgroundResource(R.mipmap.advice_advice_uncheck);
                adviceQuestionUncheck.setBackgroundResource(R.mipmap.advice_question_check);
                adviceBadUncheck.setBackgroundResource(R.mipmap.advice_bad_uncheck);
                break;
            case R.id.advice_bad_uncheck:
                adviceAdviceUncheck.setBackgroundResource(R.mipmap.advice_advice_uncheck);
                adviceQuestionUncheck.setBackgroundResource(R.mipmap.advice_question_uncheck);
                adviceBadUncheck.setBackgroundResource(R.mipmap.advice_bad_check);
                break;
        }
    }
}
