/*
 * Shows a list of announcement entries, passed in through the launching intent's extras, in a
 * single vertical RecyclerView with a title and a description per row. onCreate runs in a fixed
 * order. The layout is set and views bound first. receiveData then fills list_ab from the extras.
 * initUi builds the adapter over that list, and initListener makes the header's left button close
 * the screen. The extras have to be read before initUi, because the adapter receives whatever
 * list_ab holds when it is constructed.
 */
package com.torvodor.yoop.zdb.business.mg.mghome.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.base.recyclerviewadapter.BaseSingleAdapter;
import com.torvodor.yoop.zdb.business.mg.mghome.model.bean.AnnounceBean;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.ui.PromDescribView;

import java.util.List;

public class NewAnnounceActivity extends BaseActivity {
    private final String TAG = NewAnnounceActivity.class.getName();
    @BindView(R.id.newannounce_header)
    Header newannounce_header;
    @BindView(R.id.newannounce_recyclerview)
    RecyclerView newannounce_recyclerview;
    /**
     * Built once in initUi over list_ab; nothing in this class gives it another list afterwards.
     */
    private BaseSingleAdapter<AnnounceBean> announceBeanBaseSingleAdapter;
    /**
     * Entries taken from the "list_ab" extra; stays null when the intent carries no extras.
     */
    private List<AnnounceBean> list_ab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newannounce);
        ButterKnife.bind(this);
        receiveData();
        initUi();
        initData();
        initListener();
    }

    private void receiveData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The extra is read through the CharSequence list accessor and cast through the raw
            // List type to reach List<AnnounceBean>; the cast converts no elements.
            list_ab = (List<AnnounceBean>) (List) bundle.getCharSequenceArrayList("list_ab");
        }
    }

    private void initUi() {
        // Each row inflates item_newannounce, and convertCallback fills it from one AnnounceBean.
        announceBeanBaseSingleAdapter = new BaseSingleAdapter<AnnounceBean>(R.layout.item_newannounce, list_ab) {
            @Override
            public void convertCallback(BaseViewHolder helper, AnnounceBean item) {
                TextView text_antitel = helper.getView(R.id.item_newannounce_text_antitel);
                PromDescribView text_annotes = helper.getView(R.id.item_newannounce_text_annotes);
                // Null entries are skipped without touching the row's views.
                if (item != null) {
                    text_antitel.setText(item.getTitle());
                    // The describe view's details icon is hidden on every row, so only the title
                    // and the content text show.
                    text_annotes.getDetails_icon().setVisibility(View.GONE);
                    text_annotes.setDescribe(item.getContent());
                }
            }
        };
        // A LinearLayoutManager with default settings lays the rows out one under another.
        newannounce_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        newannounce_recyclerview.setAdapter(announceBeanBaseSingleAdapter);
    }

    private void initData() {

    }

    private void initListener() {
        // Only the left header button acts: it finishes the activity and returns to the previous
        // screen.
        newannounce_header.setOnButtonClickListener(new Header.OnNormalClickListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
