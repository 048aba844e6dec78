/*
 * Shows a picker panel of faces in a grid, one group at a time. The static init() scans the
 * drawable resources and fills four shared tables: the emoji and sticker lists the grid copies
 * from, and the tag-to-drawable maps that text rendering such as EmojiSpanner reads. init() has to
 * run before a panel is built, because construction copies the emoji list at that moment.
 * showGroup() refills the per-panel faces list, which the adapter and both grid listeners index by
 * position; the picture group is read from disk on every showGroup().
 */
package com.cybedor.konka.view;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.FaceBean;
import com.cybedor.konka.config.AppPaths;

/**
 * Face picker panel: a grid of the faces of one group (emoji inlined into text, animated
 * stickers, and saved pictures from the copy directory), group tabs, and a delete key.
 */
public class FaceView extends LinearLayout {

    public static final String EMOJI_GROUP = "emoji";
    public static final String EXPRESSION_GROUP = "expression";
    public static final String IMAGE_GROUP = "image";

    /** Emoji tag, e.g. "[emoji_000]", to its drawable. */
    public static final HashMap<String, Integer> emojiFaceMap = new HashMap<String, Integer>();
    /** Animated face name, as sent in a sticker message, to its drawable. */
    public static final HashMap<String, Integer> gifFaceMap = new HashMap<String, Integer>();

    /**
     * Filled only by init() and shared by every panel; showGroup copies from them, so a panel does
     * not see later changes until it reloads a group.
     */
    static final ArrayList<FaceBean> emojiFaces = new ArrayList<FaceBean>();
    static final ArrayList<FaceBean> expressionFaces = new ArrayList<FaceBean>();

    /**
     * The faces currently in the grid; grid positions index this list directly.
     */
    private final ArrayList<FaceBean> faces = new ArrayList<FaceBean>();
    private FaceAdapter adapter;
    private View groupBar;
    private View deleteButton;
    private String group = EMOJI_GROUP;
    private CircleEventListener itemClickListener;
    private CircleEventListener itemLongClickListener;

    /**
     * Builds the emoji and sticker tables from the emoji_NNN and animation_emotion_NNN drawables.
     */
    public static void init() {
        // Clearing first lets init() run again without adding each face twice.
        emojiFaces.clear();
        expressionFaces.clear();
        emojiFaceMap.clear();
        gifFaceMap.clear();
        Field[] fields = R.drawable.class.getFields();
        // Sorting by name puts the grid in numeric order, since the three-digit suffix makes
        // emoji_002 sort before emoji_010.
        Arrays.sort(fields, new Comparator<Field>() {
            @Override
            public int compare(Field a, Field b) {
                return a.getName().compareTo(b.getName());
            }
        });
        for (Field field : fields) {
            String name = field.getName();
            int resId;
            try {
                // The R fields are static, so no instance is passed; a field that cannot be read
                // is skipped.
                resId = field.getInt(null);
            } catch (IllegalAccessException e) {
                continue;
            }
            if (name.matches("emoji_\\d{3}")) {
                // Both the code and the name of an emoji face are the bracketed tag, the same key
                // emojiFaceMap and the chat text use, e.g. emoji_012 becomes "[emoji_012]".
                String tag = "[" + name + "]";
                emojiFaces.add(newFace(EMOJI_GROUP, tag, tag, resId));
                emojiFaceMap.put(tag, resId);
            } else if (name.matches("animation_emotion_\\d{3}")) {
                // Sticker faces keep the bare drawable name as code and name, matching the keys of
                // gifFaceMap.
                expressionFaces.add(newFace(EXPRESSION_GROUP, name, name, resId));
                gifFaceMap.put(name, resId);
            }
        }
    }

    private static FaceBean newFace(String group, String code, String name, int resId) {
        FaceBean face = new FaceBean();
        face.setGroup(group);
        face.setCode(code);
        face.setName(name);
        face.setResId(resId);
        return face;
    }

    public FaceView(Context context) {
        super(context);
        initView(context);
    }

    public FaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        // The layout must provide the grid, group bar, delete key and three tabs looked up below.
        inflate(context, R.layout.view_face, this);
        GridView grid = (GridView) findViewById(R.id.face_grid);
        adapter = new FaceAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (itemClickListener != null) {
                    // The adapter's count is faces.size(), so a grid position always names an
                    // element of faces.
                    itemClickListener.onFaceClick(faces.get(position));
                }
            }
        });
        grid.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                if (itemLongClickListener == null) {
                    // Without a listener the long press is not consumed; returning true otherwise
                    // stops the grid from also delivering a normal click.
                    return false;
                }
                itemLongClickListener.onFaceClick(faces.get(position));
                return true;
            }
        });
        groupBar = findViewById(R.id.face_group_bar);
        deleteButton = findViewById(R.id.face_delete);
        findViewById(R.id.face_tab_emoji).setOnClickListener(new GroupClickListener(EMOJI_GROUP));
        findViewById(R.id.face_tab_expression).setOnClickListener(new GroupClickListener(EXPRESSION_GROUP));
        findViewById(R.id.face_tab_image).setOnClickListener(new GroupClickListener(IMAGE_GROUP));
        // Must come after the adapter is created, as showGroup notifies it.
        showGroup(EMOJI_GROUP);
    }

    public void setOnItemClickListener(CircleEventListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemLongClickListener(CircleEventListener listener) {
        this.itemLongClickListener = listener;
    }

    /** The delete key removes text before the cursor in the owner's input field. */
    public void setOnDeleteListener(View.OnClickListener listener) {
        deleteButton.setOnClickListener(listener);
    }

    /**
     * With false only emoji can be picked: the group tabs are hidden.
     */
    public void setSelectEnable(boolean enable) {
        // Enabling only shows the tabs again and keeps the current group; disabling also switches
        // back to emoji.
        groupBar.setVisibility(enable ? View.VISIBLE : View.GONE);
        if (!enable) {
            showGroup(EMOJI_GROUP);
        }
    }

    /**
     * Reloads the shown group, so saved pictures added or deleted appear.
     */
    public void refresh() {
        // For the emoji and sticker groups this recopies the static lists, so it also picks up a
        // rerun of init().
        showGroup(group);
    }

    private void showGroup(String group) {
        this.group = group;
        faces.clear();
        if (EMOJI_GROUP.equals(group)) {
            faces.addAll(emojiFaces);
        } else if (EXPRESSION_GROUP.equals(group)) {
            faces.addAll(expressionFaces);
        } else {
            // Any group name other than the two table groups loads the saved pictures.
            faces.addAll(loadImageFaces());
        }
        adapter.notifyDataSetChanged();
    }

    private static List<FaceBean> loadImageFaces() {
        ArrayList<FaceBean> list = new ArrayList<FaceBean>();
        // listFiles gives null when the folder is missing or cannot be listed, which leaves the
        // list empty.
        File[] files = new File(AppPaths.IMAGE_COPY_DIR).listFiles();
        if (files != null) {
            // Files compare by path, and all share the same folder, so the pictures appear in
            // file-name order.
            Arrays.sort(files);
            for (File file : files) {
                if (file.isFile()) {
                    // A picture face carries its absolute path as code and no drawable (resId 0);
                    // subfolders are skipped.
                    list.add(newFace(IMAGE_GROUP, file.getAbsolutePath(), file.getName(), 0));
                }
            }
        }
        return list;
    }

    private class GroupClickListener implements View.OnClickListener {
        private final String group;

        GroupClickListener(String group) {
            this.group = group;
        }

        @Override
        public void onClick(View v) {
            // Each tab holds a fixed group name and reloads the grid with that group.
            showGroup(group);
        }
    }

    private class FaceAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return faces.size();
        }

        @Override
        public Object getItem(int position) {
            return faces.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled cell keeps its size and scale type and only gets a new image.
            ImageView imageView = (ImageView) convertView;
            if (imageView == null) {
                imageView = new ImageView(getContext());
                // 32dp truncated to pixels, e.g. 48px at density 1.5; getView reads this back as
                // the decode target.
                int size = (int) (32 * getResources().getDisplayMetrics().density);
                imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
            FaceBean face = faces.get(position);
            if (IMAGE_GROUP.equals(face.getGroup())) {
                // Saved pictures are decoded at about the cell size.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                // This first pass reads only the picture's size and allocates no pixels.
                BitmapFactory.decodeFile(face.getCode(), options);
                int cellSize = imageView.getLayoutParams().height;
                // The shorter side divided by the cell size: a 1000×600 picture in a 48px cell
                // gives 600 / 48 = 12. When the file cannot be read its size is unusable, the
                // sample size falls to 1, and the decode below gives null, leaving the cell empty.
                options.inSampleSize = Math.max(1, Math.min(options.outWidth, options.outHeight) / cellSize);
                options.inJustDecodeBounds = false;
                imageView.setImageBitmap(BitmapFactory.decodeFile(face.getCode(), options));
            } else {
                imageView.setImageResource(face.getResId());
            }
            return imageView;
        }
    }
}
