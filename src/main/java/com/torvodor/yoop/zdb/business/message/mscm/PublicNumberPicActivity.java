/*
 * Shows a full-screen picture that closes when tapped. The bundled drawable is shown by default.
 * If the launching Intent carries a "code_content" string, a QR code built from it replaces the
 * drawable. SetMessageActivity opens it without that extra, so it shows the bundled image.
 */
package com.torvodor.yoop.zdb.business.message.mscm;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvodor.commonutils.ResolutionUnit;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.util.CodeUtil;

public class PublicNumberPicActivity extends BaseActivity {

    @BindView(R.id.public_number_pic)
    ImageView public_number_pic;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_public_num_pic);
        ButterKnife.bind(this);
        // Set before receiveData so the drawable stays when the extra is absent or building the
        // code fails.
        public_number_pic.setImageResource(R.drawable.img_public_num);
        receiveData();
    }

    private void receiveData() {
        Intent intent = getIntent();
        if(intent != null) {
            String code_content = intent.getStringExtra("code_content");
            if(code_content != null) {
                // Gives the generated code a white backdrop; without the extra the background is
                // left untouched.
                public_number_pic.setBackgroundColor(getResources().getColor(R.color.color_ffffff));
                createCodeImage(code_content);
            }
        }
    }

    private void createCodeImage(String codeContent) {
        try {
            // Width and height are both 150dp converted to pixels. Any exception is only printed,
            // leaving the default drawable in place.
            Bitmap qrCode_bitmap = CodeUtil.create2DCode(codeContent, ResolutionUnit.dip2px(this,150), ResolutionUnit.dip2px(this,150));
            public_number_pic.setImageBitmap(qrCode_bitmap);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.public_num_ll)
    void closeSelf(View view) {
        finish();
    }
}
