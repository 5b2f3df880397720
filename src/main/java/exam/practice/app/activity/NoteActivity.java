/*
 * Lists study notes read from a bundled JSON asset and opens a tapped note in the article screen.
 * Gson turns the asset into LogModel objects for the adapter. A tap copies the note's title,
 * content and image into a DataModel and passes it as the "model" extra.
 */
package exam.practice.app.activity;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.List;

import jzfd.iowcs.zmupdulq.adapter.NoteAdapter;
import jzfd.iowcs.zmupdulq.base.BaseActivity;
import jzfd.iowcs.zmupdulq.data.AssetReader;
import jzfd.iowcs.zmupdulq.entity.DataModel;
import jzfd.iowcs.zmupdulq.entity.LogModel;

import yuesq.hkaj.comg.R;

/** Study notes from assets/json/notes.json; a tap opens the note as an article. */
public class NoteActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_note;
    }

    @Override
    protected void initViews() {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle("学习笔记");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(context));
        NoteAdapter adapter = new NoteAdapter();
        rv.setAdapter(adapter);
        // The anonymous TypeToken subclass carries the generic List<LogModel> type to Gson, which
        // a plain class literal cannot express.
        List<LogModel> notes = new Gson().fromJson(AssetReader.readAsset("json/notes.json"), new TypeToken<List<LogModel>>() {
        }.getType());
        adapter.setList(notes);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            LogModel note = adapter.getItem(position);
            // The article screen reads a DataModel, not a LogModel, so the three fields are copied
            // one by one. A field added to notes reaches the article only if it is also copied
            // here.
            DataModel model = new DataModel();
            model.title = note.getTitle();
            model.content = note.getContent();
            model.img = note.getImg();
            startActivity(new Intent(context, ArticleDetailActivity.class).putExtra("model", model));
        });
    }
}
