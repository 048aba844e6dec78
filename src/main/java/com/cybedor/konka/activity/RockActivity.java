/*
 * Shake-to-match screen. An accelerometer listener is registered in onResume and removed in
 * onPause and onStop. showShakeView restarts the beep and shows the loading views. setupStatusBar
 * sets shaking and runs the flip animation on its own listener. hideShakeView hides the loading
 * views, locks the drawer and starts RockLoadRunnable on a new thread before clearing shaking.
 * handleRockResult unlocks the drawer. On status "10000" it replaces rocks in place and then shows
 * a toast for no matches, an animated card for one match, or the opened drawer list for several.
 * Non-empty results are cached on a background thread.
 */
package com.cybedor.konka.activity;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.adapter.NewsListAdapter;
import com.cybedor.konka.bean.MemberInfoBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.database.LocalDao;
import com.cybedor.konka.task.TaskExecutor;
import com.cybedor.konka.util.DensityUtil;
import com.cybedor.konka.util.ImageDisplay;
import com.cybedor.konka.util.IntentUtil;
import com.cybedor.konka.util.ToastUtil;
import com.cybedor.konka.view.TitleView;

import java.util.ArrayList;

/**
 * ****************************************************************************** <br>
 * <p/>
 * 描述：摇皮特效Activity <br>
 */
public class RockActivity extends BaseActivity {
    TitleView titleView;
    LocalDao api;
    private ListView listView;
    /**
     * The same list is given to the adapter, so it is cleared and refilled rather than replaced.
     */
    ArrayList<MemberInfoBean> rocks;
    private BaseAdapter adapter;
    SlidingDrawer drawer;
    private RelativeLayout animLayout;
    private RelativeLayout rockLayout;
    ImageView shakeImage;
    private RelativeLayout resultLayout;
    private View loadingView;
    private View idleView;
    private LinearLayout hintLayout;
    private ImageView rockPhoto;
    private TextView nameText;
    private ImageView statusIcon;
    private TextView popularityText;
    private TextView descText;

    private final int mode = 1;
    Handler handler;
    /**
     * Set to 10 in initData and increased by one on each onShakeDetected.
     */
    int shakeCount;
    /**
     * True from setupStatusBar until hideShakeView has started the load.
     */
    boolean shaking;

    private MediaPlayer player;

    private SensorManager sensorManager;

    public RockActivity() {
        this.handler = new RockHandler(this);
    }

    void handleRockResult(ResponseBean result) {
        if (hintLayout.getVisibility() == View.VISIBLE)
            hintLayout.setVisibility(View.GONE);

        // Releases the lock set in onShakeDetected whatever the status.
        drawer.unlock();
        if ("10000".equals(result.getStatus())) {
            playHintSound();
            rocks.clear();
            // The response object must be an ArrayList of MemberInfoBean, or this cast throws.
            rocks.addAll((ArrayList<MemberInfoBean>) result.getObject());

            switch (rocks.size()) {
                case 0:
                    ToastUtil.show(this, getString(R.string.no_rock_desc));
                    break;
                case 1:
                    final MemberInfoBean rock = rocks.get(0);
                    ImageDisplay.showPlain(rockPhoto, 0, rock.getPortrait());
                    nameText.setText(rock.getNick());
                    descText.setText(rock.getSign());
                    // Sex "0" shows the female icon, and any other value shows the male one.
                    if ("0".equals(rock.getSex()))
                        statusIcon.setImageResource(R.drawable.member_female);
                    else
                        statusIcon.setImageResource(R.drawable.member_male);

                    final long distance = rock.getDistance();

                    // Thresholds: under 100 shows the high-popularity text, under 500 near, under
                    // 1000 far. Anything else is formatted in whole thousands by integer division,
                    // so 2500 gives 2.
                    if (distance < 100) {
                        popularityText.setText(getString(R.string.high_popularity));
                    } else if (distance < 500) {
                        popularityText.setText(getString(R.string.near));
                    } else if (distance < 1000) {
                        popularityText.setText(getString(R.string.far_distance));
                    } else if (distance >= 1000) {
                        popularityText.setText(String.format(getString(R.string.distance),
                                distance / 1000));
                    }

                    // The card is made visible before the scale animation starts on it.
                    if (View.INVISIBLE == rockLayout.getVisibility()
                            || View.GONE == rockLayout.getVisibility())
                        rockLayout.setVisibility(View.VISIBLE);
                    rockLayout.startAnimation(AnimationUtils.loadAnimation(this,
                            R.anim.scale_extend));
                    if (View.GONE == drawer.getVisibility()
                            || View.INVISIBLE == drawer.getVisibility())
                        drawer.setVisibility(View.VISIBLE);
                    // Only the one-match and multi-match cases are cached; an empty result is not.
                    saveRocks(rocks);

                    break;
                default:
                    if (View.GONE == drawer.getVisibility()
                            || View.INVISIBLE == drawer.getVisibility())
                        drawer.setVisibility(View.VISIBLE);
                    // With several matches the drawer is shown and opened to show the list.
                    drawer.animateOpen();
                    saveRocks(rocks);
                    break;
            }

            // Runs on every success, including the empty case, so the list reflects the cleared
            // data.
            adapter.notifyDataSetChanged();
        } else {
            ToastUtil.show(this, result.getInfo());
        }
    }

    /**
     * 执行摇皮请求
     *
     * @param data 传递参数
     */
    void requestRock(String data) {
        // The request runs on TaskExecutor with the given data string.
        Runnable runnable = new RockMapRunnable(this, data);
        TaskExecutor.execute(runnable);

    }

    private View.OnClickListener rockClickListener = new RockItemClickListener(this);

    /**
     * 打开用户信息界面
     *
     * @param account  用户帐号
     * @param isFriend 是否好友
     */
    void openMemberInfo(String account, boolean isFriend) {
        Bundle bundle = new Bundle();
        bundle.putString(getString(R.string.intent_key_username), account);
        // Member type 2 is passed for a friend and 1 otherwise.
        if (isFriend)
            bundle.putInt(getString(R.string.intent_key_member_type), 2);
        else
            bundle.putInt(getString(R.string.intent_key_member_type), 1);
        IntentUtil.startActivityWithBundle(this, MemberInfoActivity.class, bundle);
    }

    /**
     * 缓存摇到的好友信息
     *
     * @param rocks 好友信息列表
     */
    private void saveRocks(final ArrayList<MemberInfoBean> rocks) {
        // Caching runs on its own thread so the UI is not held up.
        new Thread(new RockSaveListRunnable(this, rocks)).start();
    }

    /**
     * 设置摇动后动画
     */
    final void setupStatusBar() {
        // shaking is set before the animation starts and cleared in hideShakeView.
        shaking = true;
        if (hintLayout.getVisibility() == View.VISIBLE) {
            hintLayout.setVisibility(View.GONE);
        }

        // 设置视觉动画
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.flip_animation);
        // The flip animation's callbacks go to the dedicated listener.
        anim.setAnimationListener(new RockAnimationListener(this));
        // The result area scales open while the animation area flips, and both start in the same
        // frame.
        resultLayout.startAnimation(AnimationUtils.loadAnimation(this,
                R.anim.scale_open));
        animLayout.startAnimation(anim);
    }

    /**
     * 设置摇动过程动画
     */
    final void showShakeView() {
        // A new MediaPlayer is created on every shake; the previous one is released first.
        if (player != null)
            player.release();
        // The beep is recreated on every shake.
        player = MediaPlayer.create(this, R.raw.beep);

        // A freshly created player is not playing, so this starts it.
        togglePlayback();
        // Hides the previous match card while a new shake is in progress.
        if (rockLayout.getVisibility() == View.VISIBLE) {
            rockLayout.setVisibility(View.GONE);
        }

        if (View.GONE == loadingView.getVisibility()
                || View.INVISIBLE == loadingView.getVisibility())
            loadingView.setVisibility(View.VISIBLE);
        if (View.GONE == idleView.getVisibility()
                || View.INVISIBLE == idleView.getVisibility())
            idleView.setVisibility(View.VISIBLE);

    }

    /**
     * 隐藏摇动过程动画
     */
    final void hideShakeView() {
        if (loadingView.getVisibility() == View.VISIBLE) {
            loadingView.setVisibility(View.GONE);
        }
        if (idleView.getVisibility() == View.VISIBLE) {
            idleView.setVisibility(View.GONE);
        }

        // The load starts before shaking is cleared.
        onShakeDetected();
        shaking = false;
    }

    private void onShakeDetected() {
        if (View.INVISIBLE == hintLayout.getVisibility()
                || View.GONE == hintLayout.getVisibility())
            hintLayout.setVisibility(View.VISIBLE);

        // The drawer stays locked while the request is in flight; handleRockResult unlocks it.
        drawer.lock();
        shakeCount++;
        Runnable runnable = new RockLoadRunnable(this);
        new Thread(runnable).start();
    }

    /**
     * 播放提示音
     */
    private void playHintSound() {
        if (player != null)
            player.release();
        // Replaces whatever sound was loaded with the match sound.
        player = MediaPlayer.create(this, R.raw.match);
        togglePlayback();

    }

    private void togglePlayback() {
        // A player that is already playing is rewound to 0 and keeps going. Otherwise it is
        // started.
        if (player.isPlaying()) {
            player.seekTo(0);
        } else {
            player.start();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_rock;
    }

    @Override
    protected void initViews() {
        resultLayout = (RelativeLayout) findViewById(R.id.result_view);
        animLayout = (RelativeLayout) findViewById(R.id.animation_layout);
        loadingView = findViewById(R.id.load_view);
        idleView = findViewById(R.id.idle_view);
        titleView = (TitleView) findViewById(R.id.titleView);
        titleView.setTitle(getString(R.string.rock_main));
        hintLayout = (LinearLayout) findViewById(R.id.shake_hint_layout);
        rockLayout = (RelativeLayout) findViewById(R.id.rock_view);
        rockPhoto = (ImageView) findViewById(R.id.rock_photo);
        nameText = (TextView) findViewById(R.id.name_text);
        statusIcon = (ImageView) findViewById(R.id.status_image);
        popularityText = (TextView) findViewById(R.id.popularity_text);
        descText = (TextView) findViewById(R.id.desc_text);
        drawer = (SlidingDrawer) findViewById(R.id.rock_drawer);
        shakeImage = (ImageView) findViewById(R.id.handle);
        listView = (ListView) findViewById(R.id.content);
    }

    @Override
    protected void initData() {
        shaking = false;
        shakeCount = 10;
        api = new LocalDao();

        rocks = new ArrayList<MemberInfoBean>();
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

        // 设置布局参数
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, (getResources()
                .getDisplayMetrics().heightPixels / 2 - DensityUtil
                .getStatusBarHeight(this)));
        // lp makes result_view full width and half the screen height minus the status bar, pinned
        // to the top. For example, 1920 px with a 72 px status bar gives 960 - 72 = 888 px.
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);

        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // The animation area fills everything below result_view.
        lp2.addRule(RelativeLayout.BELOW, R.id.result_view);

        resultLayout.setLayoutParams(lp);
        animLayout.setLayoutParams(lp2);

        // The adapter shows rocks, which handleRockResult refills.
        adapter = new NewsListAdapter(this, rocks);
        listView.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
        titleView.showBackButton(); // 设置返回按钮
        // 设置设置界面按钮
        titleView.setRightButton(getString(R.string.setting), new RockSettingOpenClickListener(this));
        drawer.setOnDrawerOpenListener(new RockDrawerOpenListener(this));
        drawer.setOnDrawerCloseListener(new RockDrawerCloseListener(this));
        rockLayout.setOnClickListener(rockClickListener);
        listView.setOnItemClickListener(new RockListItemClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the accelerometer while the screen is not in front; onResume registers it again.
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorListener);
        }
    }

    /**
     * Created at construction, so onResume and onPause always refer to the same listener instance.
     */
    private SensorEventListener sensorListener = new RockShakeListener(this);

    @Override
    protected void onResume() {
        super.onResume();
        if (sensorManager != null) {// 注册监听器
            // Uses the default accelerometer at the normal delay rate.
            sensorManager.registerListener(sensorListener,
                    sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                    SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (sensorManager != null) {// 取消监听器
            sensorManager.unregisterListener(sensorListener);
        }
    }

}
