/*
 * Lays out tag labels followed by one autocomplete input as its final child, flowing them left to
 * right and wrapping into rows. Text in the input becomes a tag on the Done action, a space key or
 * a semicolon. Delete on an empty input first marks the last tag, then removes it. The string list
 * tags mirrors the tag views, which are always inserted just before the input. Losing focus
 * replaces the tag views with their comma-joined text in the input, and regaining focus splits
 * that text back into tags.
 */
package com.cybedor.konka.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.adapter2.SearchableAdapter;
import com.cybedor.konka.interf.OnPositionListener;
import com.cybedor.konka.model.chat.GroupSetting;

import java.util.ArrayList;
import java.util.List;

public class EditTagsView extends ViewGroup implements TextWatcher, View.OnFocusChangeListener, View.OnKeyListener, TextView.OnEditorActionListener {
    /**
     * Suggestion source for the input's dropdown; initView fills it with sample entries before
     * building the adapter over it.
     */
    public ArrayList<GroupSetting> candidates = new ArrayList<GroupSetting>();
    private SearchableAdapter suggestAdapter;
    // SelectList
    ArrayList<GroupSetting> selectList = new ArrayList<GroupSetting>();
    /**
     * Read from styled attribute index 5, default 10; a value of 0, as left by the one-argument
     * constructor, installs no length filter and turns off truncation in afterTextChanged.
     */
    private int maxLength; // 限制长度
    /**
     * Read from index 4, default 10; addTag refuses once tags.size() reaches it, so 0 admits no
     * tag.
     */
    private int maxCount; // 限制数
    /**
     * Copied for each tag from its constant state; when null, tags get a black background.
     */
    Drawable tagBackground;
    /**
     * Applied to a tag when removeLastTag marks it; when null the mark is still set but nothing
     * changes visually.
     */
    Drawable selectedBackground;

    /**
     * Gaps in pixels between tags in a row and between rows, read by both onMeasure and onLayout.
     */
    private int horizontalSpacing;
    private int verticalSpacing;
    private AutoCompleteTextView input;
    /**
     * Ten density-independent pixels converted to device pixels and rounded; the base unit for
     * input width and padding.
     */
    private int unitSize;
    /**
     * Tag strings in insertion order; after focus is lost it still holds the tags whose views were
     * removed.
     */
    private List<String> tags;

    private TagListener tagListener;


    /**
     * Built by a field initializer, so it exists before initView hands it to the suggestion
     * adapter.
     */
    private OnPositionListener adapterListener = new EditTagsSelectListener(this);

    public EditTagsView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attributes are read by raw index: 4 count limit, 5 length limit, 0 and 1 horizontal and
        // vertical spacing, 2 and 3 tag and selected backgrounds. initView runs only after this
        // because it installs the length filter only when maxLength is positive.
        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.EditTags);
        try {
            maxCount = ta.getInteger(4, 10);
            maxLength = ta.getInteger(5,
                    10);
            horizontalSpacing = ta.getDimensionPixelSize(
                    0, 5);
            verticalSpacing = ta.getDimensionPixelSize(
                    1, 5);
            tagBackground = ta
                    .getDrawable(2);
            selectedBackground = ta
                    .getDrawable(3);
        } finally {
            ta.recycle();
        }
        initView(context);

    }

    /**
     * No attributes are read here, so both limits and both spacings stay 0 and both backgrounds
     * stay null.
     */
    public EditTagsView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * 填充数据
     */
    private void fillSampleData() {
        String[] names = { "李四", "李五", "李六", "abc", "allen", "bird", "bike",
                "book", "cray", "david", "demon", "eclipse", "felling", "frank",
                "google", "green", "hill", "hook", "han meimei", "jack", "jay",
                "king", "kevin", "kobe", "lily", "lucy", "mike", "nike",
                "nail", "open", "open cv", "panda", "pp", "queue", "ray allen",
                "risk", "tim cook", "T-MAC", "tony allen", "x man", "x phone",
                "yy", "world", "w3c", "zoom", "zhu ziqing" };
        // Each name becomes an entry whose key is the name, whose value is the name plus a mail
        // suffix and whose label is its index plus 100 as text; the first entry gets label "100".
        for (int i = 0; i < names.length; i++) {
            GroupSetting gSetting = new GroupSetting();
            gSetting.setKey(names[i]);
            gSetting.setValue(names[i].concat("@gmail.com"));
            gSetting.setLabel((i + 100) + "");
            candidates.add(gSetting);
        }
    }
    /**
     * 初始化控件
     *
     * @param context
     */
    private void initView(Context context) {

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Example: density 2.0 gives 10 × 2.0 + 0.5 = 20.5, truncated to 20 px.
        unitSize = (int) (10 * dm.density + .5f);

        tags = new ArrayList<String>();

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Added last in initView, so the input is always the final child; the tag code counts on
        // index getChildCount() - 1 being the input.
        input = new AutoCompleteTextView(getContext());
        input.setLayoutParams(params);
        input.setMinWidth(unitSize * 8);
        input.setBackgroundColor(Color.argb(0, 0, 0, 0));
        input.setImeOptions(EditorInfo.IME_ACTION_DONE); // 设置键盘
        input.setSingleLine(true);
        input.setEllipsize(TextUtils.TruncateAt.END);
        input.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        input.setTextColor(Color.BLACK);
        input.setPadding(unitSize / 2, unitSize / 2, unitSize / 2, unitSize / 2);
        input.setOnEditorActionListener(this);
        input.addTextChangedListener(this);
        input.setOnKeyListener(this);
        input.setThreshold(1);//向EditView输入一个字符时，既开始查找自动提示
        input.setDropDownWidth(-1);//自动提示条的宽度为填充整个屏幕:-1
        input.setDropDownAnchor(getId());// 下拉提示锚定整个标签区域（布局给的id）
        // Candidates are filled before the adapter is built over the same list.
        fillSampleData();
        suggestAdapter = new SearchableAdapter(context,
                R.layout.conversation_forward_select_item, candidates, -1,
                adapterListener);
        // Only asks the adapter to refresh; the argument is ignored.
        this.setViewAdapter(candidates);
        input.setAdapter(suggestAdapter);

        // The filter allows maxLength + 1 characters, but afterTextChanged cuts the text back
        // whenever it reaches maxLength. Example with 10: typing the tenth character deletes from
        // index 9 to the end, leaving 9 characters.
        if (maxLength > 0) {
            // 限制输入字符串长度
            InputFilter[] filters = { new InputFilter.LengthFilter(
                    maxLength + 1) };
            input.setFilters(filters);
        }
        input.setOnFocusChangeListener(this);
        this.addView(input);
    }

    /**
     * Rejects null or blank text with STR_EMPTY and a full list with COUNT_MAX, reporting through
     * the listener when one is set. Duplicates are accepted. The listener hears onTagAdded before
     * the tag is stored and its view is created.
     */
    public void addTag(CharSequence tag) {
        if (tag == null) {
            if (tagListener != null) {
                tagListener.onTagFailed(TagFailReason.STR_EMPTY);
            }
            return;
        }
        if (TextUtils.isEmpty(tag.toString().trim())) {
            if (tagListener != null) {
                tagListener.onTagFailed(TagFailReason.STR_EMPTY);
            }
            return;
        }
        if (tags.size() >= maxCount) {
            if (tagListener != null) {
                tagListener.onTagFailed(TagFailReason.COUNT_MAX);
            }
            return;
        }

        if (tagListener != null) {
            tagListener.onTagAdded(tag.toString());
        }
        tags.add(tag.toString());

        TextView textView = new TextView(getContext());
        textView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setText(tag);
        if (tagBackground == null) {
            textView.setBackgroundColor(Color.BLACK);
        } else {
            // newDrawable gives each tag its own drawable instance built from the shared state, so
            // tags do not share one drawable object and its bounds.
            textView.setBackgroundDrawable(tagBackground.getConstantState()
                    .newDrawable());
        }

        textView.setTextColor(Color.BLACK);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setPadding(unitSize, unitSize / 2, unitSize, unitSize / 2);
        // Inserted at the index the input occupies, which pushes the input along and keeps it
        // last.
        addView(textView, getChildCount() - 1);
        textView.setOnClickListener(new TagClickListener(this));
        // Clearing the input re-enters afterTextChanged with empty text.
        input.setText("");
    }

    /**
     * Runs only when the input is empty and tags exist, and then returns true to consume the
     * delete key; otherwise it returns false so the key edits the text. A marked tag, searched
     * from the last, is removed. If none is marked, the last tag is marked instead, so two deletes
     * remove one tag.
     */
    private boolean removeLastTag() {
        if (input.getText().length() <= 0 && !tags.isEmpty()) {
            for (int i = getChildCount() - 2; i >= 0; i--) {
                TextView textView = (TextView) getChildAt(i);
                if (textView.getTag() != null) {
                    // Removes by text, so with duplicate tags the first equal string in tags is
                    // the one dropped.
                    tags.remove(textView.getText().toString());
                    removeViewAt(i);
                    return true;
                }
            }
            // This is reached only when no tag is marked, so the else branch runs and marks the
            // last tag; without selectedBackground the mark is kept but not drawn.
            TextView textView = (TextView) getChildAt(getChildCount() - 2);
            if (textView.getTag() != null) {
                tags.remove(tags.size() - 1);
                removeViewAt(getChildCount() - 2);
            } else {
                textView.setTag("true");
                if (selectedBackground != null) {
                    textView.setBackgroundDrawable(selectedBackground
                            .getConstantState().newDrawable());
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Order of checks: a semicolon anywhere splits the text into tags. Otherwise, with a positive
     * maxLength, text that reaches the limit is cut from index maxLength - 1 to the end. Any other
     * text goes to onTextInput.
     */
    @Override
    public void afterTextChanged(Editable s) {
        int semicolonIndex = s.toString().indexOf(";");
        // Read before any setText below, because clearing the input re-enters this method with
        // empty text.
        String tempText = input.getText().toString();
        if (semicolonIndex >= 0) {
            // Each semicolon ends a tag: every non-blank part between semicolons becomes a tag.
            input.setText("");//去分号
            // Example: "red; blue;" clears the input and adds "red" and " blue". Parts are checked
            // trimmed but added untrimmed, and split drops the empty part after the last
            // semicolon.
            for (String part : tempText.split(";")) {
                if (!TextUtils.isEmpty(part.trim())) {
                    addTag(part);
                }
            }
        } else if (s.toString().indexOf(";") >= 0) {
            // 输入分号时添加字符串
            tempText = tempText.substring(0, tempText.length() - 1);
            input.setText(tempText);// 去掉分号
            input.setSelection(tempText.length());
            addTag(tempText);
        } else if (maxLength > 0 && s.length() >= maxLength) {
            // 超过长度时截断
            s.delete(maxLength - 1, s.length());// delete from here to end
        } else {
            onTextInput(tempText);
        }
    }

    private void onTextInput(String tempText) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    public EditText getEdtText() {
        return input;
    }

    public ArrayList<GroupSetting> getSelectList() {
        return selectList;
    }

    /**
     * Joins tags with commas and drops the final comma, e.g. [a, b] gives "a,b", and no tags give
     * "". setTags(String) splits on commas, so a tag containing a comma comes back as two tags.
     */
    public String getStringTags() {
        StringBuffer sb = new StringBuffer();
        String result = "";
        if (tags.size() > 0) {
            for (String tag : tags) {
                sb.append(tag).append(",");
            }
            result = sb.substring(0, sb.length() - 1);
        }
        return result;
    }

    /**
     * Returns the live list, not a copy; changing it does not add or remove tag views.
     */
    public List<String> getTags() {
        return tags;
    }

    /**
     * Fires for the Done action set in initView or for a key event with ACTION_MULTIPLE, adding
     * the whole input text as one tag; true marks the action handled.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        if (actionId == EditorInfo.IME_ACTION_DONE || event != null
                && event.getAction() == KeyEvent.ACTION_MULTIPLE) {
            addTag(v.getText());
            return true;
        }

        return false;
    }

    /**
     * On focus loss, every child but the input is removed while tags keeps its entries; non-empty
     * input text is appended to tags, and the input shows everything joined. Example: tags a, b
     * and input c leave tags a, b, c and input text "a,b,c". On focus gain that list is rebuilt
     * into views through setTags(String). With no tags, the empty string splits to one empty part,
     * which addTag rejects with STR_EMPTY.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            setTags(getStringTags());
        } else {
            for (int i = (getChildCount() - 2); i >= 0; i--) {
                removeViewAt(i);
            }
            String tempText = input.getText().toString();
            String allText = getStringTags();
            if (!TextUtils.isEmpty(tempText)) {
                if (TextUtils.isEmpty(allText)) {
                    allText = tempText;
                } else {
                    allText = allText + "," + tempText;
                }
                tags.add(tempText);
            }
            input.setText(allText);
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Delete is handled only on key down, and whether it is consumed follows removeLastTag's
        // result.
        if (keyCode == KeyEvent.KEYCODE_DEL
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            return removeLastTag();
        }
        // 空格添加字符串
        else if (keyCode == KeyEvent.KEYCODE_SPACE) {
            // The key event is not consumed, so it still reaches the input after the text has been
            // turned into a tag.
            EditText getText = (EditText) v;
            addTag(getText.getText());
        }
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch down anywhere on the tag area focuses the input and toggles the soft keyboard
        // between shown and hidden.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            input.requestFocus();

            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }

        return super.onTouchEvent(event);
    }

    /**
     * Places visible children left to right with horizontalSpacing between them. When a child plus
     * the right padding would pass the width, it starts a new row at the left padding, below the
     * previous row's tallest child plus verticalSpacing. Example: width 300, no padding, spacing 5
     * and three children 120 wide: the first two go at 0 and 125, and the third would end at 370,
     * so it wraps to 0.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = getPaddingRight();
        int childCount = getChildCount();
        int childTop = top;
        int maxHeight = 0;
        int childLeft = left;

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();
                maxHeight = Math.max(childHeight, maxHeight);
                if (childLeft + childWidth + right > width) {
                    childLeft = left;
                    childTop += maxHeight + verticalSpacing;
                    maxHeight = childHeight;
                }
                child.layout(childLeft, childTop, childLeft + childWidth,
                        childTop + childHeight);
                childLeft += childWidth + horizontalSpacing;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize with a wanted size of 0 gives the spec size only for an exact spec; AT_MOST
        // and UNSPECIFIED give 0, so the view needs a fixed or match-parent width.
        int width = resolveSize(0, widthMeasureSpec);
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = getPaddingRight();
        int bottom = getPaddingBottom();

        int childTop = top;
        int childLeft = left;
        int maxHeight = 0;
        int childCount = getChildCount();

        // Measures every child, gone ones included, and repeats onLayout's wrapping rule; a
        // wrapping child counts as the first item of the new row.
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            child.measure(
                    getChildMeasureSpec(widthMeasureSpec, left + right,
                            lp.width),
                    getChildMeasureSpec(heightMeasureSpec, top + bottom,
                            lp.height));

            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            maxHeight = Math.max(childHeight, maxHeight);
            if (childLeft + childWidth + right > width) {
                childLeft = left + childWidth + horizontalSpacing;
                childTop += maxHeight + verticalSpacing;
                maxHeight = childHeight;
            } else {
                childLeft += childWidth + horizontalSpacing;
                maxHeight = Math.max(childHeight, maxHeight);
            }
        }
        // Height is the last row's top plus its tallest child plus the bottom padding. Example:
        // two rows of 40 px children, spacing 5 and no padding give 45 + 40 = 85.
        setMeasuredDimension(width,
                resolveSize(childTop + maxHeight + bottom, heightMeasureSpec));
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Replaces the anchor set in initView, which was this view's own id at construction.
     */
    public void setDropDown(int anchor) {
        input.setDropDownAnchor(anchor);
    }

    /**
     * Takes effect on the next measure and layout; no layout is requested here.
     */
    public void setHorizontalSpacing(int horizontalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
    }

    public void setTagListener(TagListener tagListener) {
        this.tagListener = tagListener;
    }

    /**
     * Each removeLastTag call needs an empty input. The first call marks the last tag and the next
     * removes it, so the loop makes two calls per tag. Then every string is added through addTag,
     * subject to its checks.
     */
    public void setTags(List<String> tags) {
        while (this.tags.size() > 0) {
            removeLastTag();
        }
        for (String tag : tags) {
            addTag(tag);
        }
    }

    /**
     * Null is ignored. Clears tags and every view but the input before splitting on commas, so the
     * removal loop in setTags(List) finds nothing to remove.
     */
    public void setTags(String s) {
        if (s != null) {
            tags.clear();
            for (int i = (getChildCount() - 2); i >= 0; i--) {
                removeViewAt(i);
            }
            String[] tagsArray = s.split(",");
            if (tagsArray != null && tagsArray.length > 0) {
                List<String> tags = new ArrayList<String>();
                for (String tag : tagsArray) {
                    tags.add(tag);
                }
                setTags(tags);
            }
        }
    }

    public void setText(String text) {
        input.setText(text);
    }

    public void setVerticalSpacing(int verticalSpacing) {
        this.verticalSpacing = verticalSpacing;
    }

    /**
     * The argument is not used; this refreshes the adapter over the list it was built with.
     */
    public void setViewAdapter(ArrayList<GroupSetting> candidate) {
        suggestAdapter.notifyDataSetChanged();
    }

}
