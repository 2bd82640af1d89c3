/*
 * Shows one product's detail page. A presenter loads the goods and calls back into the view
 * methods here. A WebView shows the description page, and a spec popup lets the user pick up to
 * two spec groups and a count. Each spec or count change asks the server for that combination's
 * price, then updates the popup, tv_spec and storeCount. The goods id and type live in static
 * fields that launch sets and onResume restores, and goodsType picks both the page layout and the
 * popup's count rules. Buying and adding to cart go through getSpecIds, which builds the spec list
 * the presenter receives.
 */
package com.nornerel.well.view.shopdetail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nornerel.well.R;
import com.nornerel.well.shopdetail.component.ShopDetailComponentImpl;
import com.nornerel.well.shopdetail.component.ShopDetailModule;
import com.nornerel.well.goods.GoodsContract;
import com.nornerel.well.goods.GoodsPresenterImpl;
import com.nornerel.well.model.Constants;
import com.nornerel.well.model.bean.GoodsDetailBean;
import com.nornerel.well.model.bean.SpecBean;
import com.nornerel.well.model.local.UserData;
import com.nornerel.well.model.net.APIUtil;
import com.nornerel.well.model.net.BaseBean;
import com.nornerel.well.model.net.Sign;
import com.nornerel.well.utils.DurationFormatter;
import com.nornerel.well.utils.ToastUtil;
import com.nornerel.well.utils.ImageLoaderUtils;
import com.nornerel.well.utils.PriceFormatUtils;
import com.nornerel.well.utils.CountdownUtils;
import com.nornerel.well.view.adapter.ImagePagerAdapter;
import com.nornerel.well.view.login.LoginActivity;
import com.nornerel.well.view.shopcart.ShopCartActivity;
import com.nornerel.well.widget.MultiStateView;
import com.nornerel.well.widget.ObservableScrollView;
import com.nornerel.well.widget.ScrollViewContainer;
import com.nornerel.well.widget.ScaleSelectPopupWindow;
import com.nornerel.well.widget.swipeback.BaseSwipeBackActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;

public class BaseDetailActivity extends BaseSwipeBackActivity implements GoodsContract.GoodsView {
    @Bind(R.id.share)
    ImageView share;
    @Bind(R.id.convenientBanner)
    ViewPager viewPager;
    @Bind(R.id.shop_title)
    TextView shopTitle;
    @Bind(R.id.shop_description)
    TextView shopDescription;
    @Bind(R.id.shop_price)
    TextView shopPrice;
    @Bind(R.id.right_img)
    CheckBox rightImg;
    @Bind(R.id.title_bar)
    RelativeLayout title_bar;
    @Bind(R.id.scrollviewcontainer)
    ScrollViewContainer scrollviewcontainer;
    @Bind(R.id.scrollView)
    ObservableScrollView scrollView;
    @Bind(R.id.scaleselect)
    RelativeLayout scaleselect;
    @Bind(R.id.productreview)
    RelativeLayout productreview;
    @Bind(R.id.evaluate_userimg)
    ImageView evaluateUserimg;
    @Bind(R.id.evaluate_name)
    TextView evaluateName;
    @Bind(R.id.evaluate_content)
    TextView evaluateContent;
    @Bind(R.id.evaluate_imgs)
    LinearLayout evaluateImgs;
    @Bind(R.id.evaluate_time)
    TextView evaluateTime;
    @Bind(R.id.cart_bottombar)
    LinearLayout cartBottombar;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.buy)
    TextView buy;
    @Bind(R.id.tv_spec)
    TextView tv_spec;
    @Bind(R.id.addtocart)
    TextView addtocart;
    @Bind(R.id.comment_num)
    TextView commentNum;
    @Bind(R.id.tv_comment)
    TextView tvComment;
    @Bind(R.id.sv_webview)
    WebView webView;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.cart_count)
    TextView cartCount;
    @Bind(R.id.num_level_one)
    TextView numLevelOne;
    @Bind(R.id.price_level_one)
    TextView priceLevelOne;
    @Bind(R.id.num_level_two)
    TextView numLevelTwo;
    @Bind(R.id.price_level_two)
    TextView priceLevelTwo;
    @Bind(R.id.num_level_three)
    TextView numLevelThree;
    @Bind(R.id.price_level_three)
    TextView priceLevelThree;
    @Bind(R.id.rl_comment)
    RelativeLayout rlComment;
    @Bind(R.id.cart)
    RelativeLayout cart;
    @Bind(R.id.level_price)
    LinearLayout levelPrice;
    @Bind(R.id.shop_surplus)
    TextView shopSurplus;
    @Bind(R.id.limit_free)
    TextView limitFree;
    @Bind(R.id.rv_free)
    RelativeLayout rvFree;
    @Bind(R.id.limit_flash)
    TextView limitFlash;
    @Bind(R.id.end_time)
    TextView endTime;
    @Bind(R.id.rv_flash)
    RelativeLayout rvFlash;
    @Bind(R.id.topay)
    TextView topay;
    @Bind(R.id.active_cart_bottombar)
    LinearLayout activeCartBottombar;
    @Bind(R.id.type)
    TextView type;
    @Bind(R.id.min_num)
    TextView minNum;
    @Bind(R.id.send_time)
    TextView sendTime;
    @Bind(R.id.shop_freight)
    TextView shopFreight;
    @Bind(R.id.muitistate)
    MultiStateView muitistate;

    /**
     * These are the values of goodsType. Each one selects a branch in showGoodsInfo and the count
     * rules in the popup callbacks. This class starts a screen with an explicit type only on the
     * sold-out path, where it uses TYPE_PRESALE.
     */
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_PRESALE = 1;
    private static final int TYPE_FLASH = 2;
    private static final int TYPE_FREE = 3;
    // set by launch() before the activity is started, and put back by onResume from its Intent
    private static int goodsType;
    /**
     * Static like goodsType, so a second detail screen started with launch overwrites it until
     * this screen's onResume reads its own Intent back. initUIandListener and loadSpecPrice read
     * it directly.
     */
    private static String goodsId;
    /**
     * showSpecDialog splits the spec entries into these two groups. The popup reports a chosen tag
     * by position, and that position indexes these lists, so their order must match firstSpecItems
     * and secondSpecItems.
     */
    private ArrayList<GoodsDetailBean.GoodsEntity.GoodsSpecListEntity> firstSpecList;
    private ArrayList<GoodsDetailBean.GoodsEntity.GoodsSpecListEntity> secondSpecList;
    private ArrayList<String> firstSpecItems;
    private ArrayList<String> secondSpecItems;
    /**
     * The popup starts with this image, which is the src of the last spec entry that has a
     * non-empty one.
     */
    private String specImageUrl;


    @Inject
    GoodsPresenterImpl presenter;
    private String firstSpecName;
    private String secondSpecName;
    /**
     * The item ids of the current choices, set by the popup's tag callbacks. getSpecIds always
     * requires firstSpecItemId, and requires secondSpecItemId only when a second group exists.
     */
    private String firstSpecItemId;
    private String secondSpecItemId;
    private GoodsDetailBean.GoodsEntity.GoodsSpecListEntity selectedFirstSpec;
    private GoodsDetailBean.GoodsEntity.GoodsSpecListEntity selectedSecondSpec;
    /**
     * The count to order. It is written only by onMinusApplied and stays zero until the count in
     * the popup changes; getSpecIds treats zero as no selection.
     */
    private int quantity;
    private ScaleSelectPopupWindow specDialog;
    private GoodsDetailBean.GoodsEntity goods;
    /**
     * The stock bound on the count. It starts as the goods' total from showGoodsInfo and is
     * replaced by the per-spec figure that each price response carries.
     */
    private int storeCount;
    /**
     * Set only for TYPE_NORMAL goods, and only when their stock is zero. When true, buy shows a
     * toast and addtocart opens the presale screen instead.
     */
    private boolean soldOut;
    /**
     * The presale minimum, parsed from getMin_order just as minQuantity is. onCountUpdated
     * compares counts against this value.
     */
    private int minOrder;
    private Subscription flashCountdown;

    @Override
    public int initContentView() {
        return R.layout.activity_shop_detail;
    }

    @Override
    public void initInject() {
        ButterKnife.bind(this);
        ShopDetailComponentImpl.builder().setShopDetailModule(new ShopDetailModule()).build().injectShopDetailActivity((ShopDetailActivity)this);

    }

    /**
     * Shows the loading state and starts the goods load. muitistate switches to content only when
     * the presenter calls onContentLoaded. The description page is loaded by URL from goodsId,
     * independently of the presenter.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initUIandListener() {
        muitistate.showLoading();
        presenter.attachView(this);
        presenter.loadGoods(goodsId, goodsType);
        webView.getSettings().setJavaScriptEnabled(true);
        // For example, with goodsId 42 the page is Constants.baseUrl followed by
        // index.php/Mobile/Goods/goodsInfo_down/id/42.html.
        String url = Constants.baseUrl + "index.php/Mobile/Goods/goodsInfo_down/id/" + goodsId + ".html";
        webView.loadUrl(url);
        // Each link followed inside the description page is loaded through view.loadUrl in this
        // same WebView rather than handed to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);
            }

        });
        // The container reports its state as an int. setTitleStyle treats 0 as one case and any
        // other value as the other.
        scrollviewcontainer.setStateListener(state -> setTitleStyle(state));
    }


    /**
     * State 0 gives the title a white background, the page title string and black text. Any other
     * state clears the text and uses the R.color.transaction background.
     */
    void setTitleStyle(int state) {
        if (state == 0) {
            textTitle.setBackgroundColor(getResources().getColor(R.color.white));
            textTitle.setText(getResources().getString(R.string.shopdetailpage));
            textTitle.setTextColor(getResources().getColor(R.color.text_black));
        } else {
            textTitle.setText("");
            textTitle.setBackgroundColor(getResources().getColor(R.color.transaction));
        }
    }

    /**
     * Ids that appear in this list but have no case below fall through the switch with no effect.
     * These include the banner, the title, description and price views, the scroll view and the
     * evaluate_* views.
     */
    @OnClick({R.id.share, R.id.scaleselect, R.id.addtocart, R.id.buy, R.id.cart, R.id.topay, R.id.right_img, R.id.productreview, R.id.back, R.id.evaluate_userimg, R.id.evaluate_name, R.id.evaluate_content, R.id.evaluate_imgs, R.id.evaluate_time, R.id.convenientBanner, R.id.shop_title, R.id.shop_description, R.id.shop_price, R.id.scrollView})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.share:
                shareGoods(goods);
                break;
            case R.id.scaleselect:
                // This call builds or shows the spec-selection popup.
                // It needs goods to be loaded already.
                showSpecDialog();
                break;
            case R.id.productreview:
                GoodsConmmentActivity.start(this, goods.getGoods_id());
                break;
            case R.id.back:
                finish();
                overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
                break;
            case R.id.right_img:
                // By the time this runs the CheckBox has already toggled, so isChecked gives the
                // new state. Without a user id the toggle is undone and the login screen opens
                // instead.
                if (TextUtils.isEmpty(UserData.getUser_id())) {
                    rightImg.setChecked(false);
                    LoginActivity.start(this);
                } else {
                    presenter.toggleCollect(rightImg.isChecked());
                }
                break;
            case R.id.topay:
                // When the choice is incomplete, getSpecIds returns null after prompting the user
                // itself (login, a toast, or presenter.bindGoods), so nothing is sent. quantity
                // goes out as a decimal string, so 3 becomes "3".
                String paySpecIds = getSpecIds();

                if (!TextUtils.isEmpty(paySpecIds)) {
                    presenter.buyNow(UserData.getUser_id(), goods.getGoods_id(), quantity + "", paySpecIds);
                }
                break;
            case R.id.cart:
                String user_id = UserData.getUser_id();
                if (!TextUtils.isEmpty(user_id)) {
                    ShopCartActivity.start(this);
                } else {
                    LoginActivity.start(this);
                }
                break;
            case R.id.buy:
                // soldOut can only be true for normal goods, so every other type goes straight to
                // the purchase path.
                if (soldOut) {
                    ToastUtil.show("商品已经卖光啦，可以前往预售页面订购哦！");
                } else {
                    String specIdStr = getSpecIds();
                    if (!TextUtils.isEmpty(specIdStr)) {
                        presenter.buyNow(UserData.getUser_id(), goods.getGoods_id(), quantity + "", specIdStr);
                    }
                }
                break;
            case R.id.addtocart:
                if (soldOut) {
                    // A sold-out normal item reopens this screen with type TYPE_PRESALE.
                    // finish() drops the current screen so back does not return to the sold-out
                    // view.
                    BaseDetailActivity.launch(this, goodsId, TYPE_PRESALE);
                    finish();
                } else {
                    String specIds = getSpecIds();
                    if (!TextUtils.isEmpty(specIds)) {
                        presenter.addToCart(UserData.getUser_id(), goods.getGoods_id(), quantity + "", specIds);
                    }
                }
                break;
        }
    }

    // 分享商品
    public void shareGoods(GoodsDetailBean.GoodsEntity goodsEntity) {
        // Offers five share targets. The link points at the goods page for goodsEntity's id, and
        // the text and title come from its remark and name. The image is always the app launcher
        // icon. The result, error and cancel callbacks are empty, so the outcome of a share is not
        // acted on.
        SHARE_MEDIA[] umShareList = new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE};
        String url = Constants.baseUrl + "index.php/Mobile/Goods/goodsInfo/id/" + goodsEntity.getGoods_id() + ".html";
        new ShareAction(this).setDisplayList(umShareList)
                .withText(goodsEntity.getGoods_remark())
                .withTitle(goodsEntity.getGoods_name())
                .withTargetUrl(url)
                .withMedia(new UMImage(this, BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher)))
                .setListenerList(new UMShareListener() {
                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                }).open();
    }

    @Override
    public void onConfirmOrderStarted() {
        // specDialog is created only by showSpecDialog. If the presenter fires this before the popup
        // was ever opened, this throws NullPointerException.
        if (specDialog.isShowing()) {
            specDialog.dismiss();
        }
    }

    @Override
    public void onContentLoaded() {
        muitistate.showContent();
    }

    /**
     * Returns the chosen item ids as a bracketed list, or null after telling the user what is
     * missing. The checks run in order: logged in, then a non-zero count and a first item, then a
     * second item only if a second group exists. For example, first 12 and second 34 give
     * "[12,34]", and first 12 with no second group gives "[12]".
     */
    private String getSpecIds() {
        String specIdStr = null;
        StringBuilder specIds = new StringBuilder();
        String userId = UserData.getUser_id();
        if (TextUtils.isEmpty(userId)) {
            LoginActivity.start(this);
        } else if (quantity ==0||TextUtils.isEmpty(firstSpecItemId)) {
            // While the popup is open, a missing choice produces a toast. When it is closed, the
            // goods and cartBottombar are passed to presenter.bindGoods instead.
            if (specDialog != null && specDialog.isShowing())
                ToastUtil.show("请选择对应规格");
            else {
                presenter.bindGoods(cartBottombar, goods);
            }
        } else if (TextUtils.isEmpty(secondSpecItemId)) {
            // secondSpecList is null until the popup is first built; here that counts the same as
            // having no second group.
            if (secondSpecList == null || secondSpecList.size() == 0) {
                specIds.append("[").append(firstSpecItemId).append("]");
                specIdStr = specIds.toString();
            } else {
                ToastUtil.show("您还有一项规格没有选择");
            }
        } else {
            specIds.append("[").append(firstSpecItemId).append(",").append(secondSpecItemId).append("]");
            specIdStr = specIds.toString();
        }
        return specIdStr;
    }

    /**
     * The arguments are stored in statics, shared by every detail screen, and also put in the
     * Intent, so that each screen takes its own back when it comes to the front.
     */
    public static void launch(Activity activity, String id, int type) {
        goodsType = type;
        goodsId = id;
        // This always starts ShopDetailActivity, whichever detail class calls it, with a slide-in
        // animation that the back paths reverse.
        activity.startActivity(new Intent(activity, ShopDetailActivity.class).putExtra("goods_id", id).putExtra("goods_type", type));
        activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    public static void start(Activity activity, String id, int type) {
        // Delegates to launch with the same arguments.
        launch(activity, id, type);
    }


    @Override
    public void showGallery(List<GoodsDetailBean.GalleryEntity> galleries) {
        // One empty ImageView is made per gallery entry, and the two lists grow in step, so each
        // view's index matches the index of its URL. An empty gallery gives two empty lists.
        ArrayList<String> imageUrlList = new ArrayList<>();
        List<ImageView> imageViewList = new ArrayList<>();
        for (GoodsDetailBean.GalleryEntity gallery : galleries) {
            ImageView imageView = new ImageView(this);
            imageViewList.add(imageView);
            imageUrlList.add(gallery.getImage_url());
        }


        viewPager.setAdapter(new ImagePagerAdapter(this, imageViewList, imageUrlList));
    }

    @Override
    public void showGoodsInfo(GoodsDetailBean.GoodsEntity goods) {
        // Stores goods for the click handlers and the popup, fills the shared header, then lets
        // goodsType pick which parts of the page show. Store count, minimum order and end time are
        // read with Integer.parseInt, which throws NumberFormatException on an empty or
        // non-numeric value.
        this.goods = goods;
        String limit = getResources().getString(R.string.limit);
        storeCount = Integer.parseInt(goods.getStore_count());
        shopTitle.setText(goods.getGoods_name());
        shopDescription.setText(goods.getGoods_remark());
        commentNum.setText("(" + goods.getComment_count() + ")");
        // Normal and presale goods use cartBottombar and the three price tiers; flash and free
        // goods use activeCartBottombar. A type that matches no case leaves those parts as the
        // layout set them.
        switch (goodsType) {
            case TYPE_NORMAL:
                // For example, a store count of "0" makes soldOut true and relabels both buttons.
                // Any other number leaves the buttons' labels as they are.
                soldOut = Integer.parseInt(goods.getStore_count()) == 0;
                if (soldOut) {
                    buy.setText("商品售罄");
                    addtocart.setText("前往预售页面");
                }
                type.setVisibility(View.INVISIBLE);
                cartBottombar.setVisibility(View.VISIBLE);
                levelPrice.setVisibility(View.VISIBLE);
                String num1 = getResources().getString(R.string.shopdetail_num_one);
                String num2 = getResources().getString(R.string.shopdetail_num_two);
                String num3 = getResources().getString(R.string.shopdetail_num_three);
                String price = getResources().getString(R.string.shopdetail_price);
                // Each tier's format string takes two arguments, the tier's figure and the product
                // unit.
                numLevelOne.setText(String.format(num1, goods.getNum1(), goods.getProduct_unit()));
                numLevelTwo.setText(String.format(num2, goods.getNum2(), goods.getProduct_unit()));
                numLevelThree.setText(String.format(num3, goods.getNum3(), goods.getProduct_unit()));
                priceLevelOne.setText(String.format(price, goods.getPrice1(), goods.getProduct_unit()));
                priceLevelTwo.setText(String.format(price, goods.getPrice2(), goods.getProduct_unit()));
                priceLevelThree.setText(String.format(price, goods.getPrice3(), goods.getProduct_unit()));
                break;
            case TYPE_PRESALE:
                // minQuantity is the floor that onMinusApplied enforces, and it is passed into the
                // popup. It has to be set before the popup is first built, which happens on the
                // first showSpecDialog.
                minQuantity = Integer.parseInt(goods.getMin_order());
                type.setText("预|");
                type.setVisibility(View.VISIBLE);
                sendTime.setVisibility(View.VISIBLE);
                minNum.setVisibility(View.VISIBLE);
                cartBottombar.setVisibility(View.VISIBLE);
                levelPrice.setVisibility(View.VISIBLE);
                sendTime.setText("预计发货时间：" + goods.getPresal_time() + "天");
                minNum.setText("起订量：" + goods.getMin_order() + goods.getProduct_unit());
                minOrder = Integer.parseInt(goods.getMin_order());
                num1 = getResources().getString(R.string.shopdetail_num_one);
                num2 = getResources().getString(R.string.shopdetail_num_two);
                num3 = getResources().getString(R.string.shopdetail_num_three);
                price = getResources().getString(R.string.shopdetail_price);
                numLevelOne.setText(String.format(num1, goods.getNum1(), goods.getProduct_unit()));
                numLevelTwo.setText(String.format(num2, goods.getNum2(), goods.getProduct_unit()));
                numLevelThree.setText(String.format(num3, goods.getNum3(), goods.getProduct_unit()));
                priceLevelOne.setText(String.format(price, goods.getPrice1(), goods.getProduct_unit()));
                priceLevelTwo.setText(String.format(price, goods.getPrice2(), goods.getProduct_unit()));
                priceLevelThree.setText(String.format(price, goods.getPrice3(), goods.getProduct_unit()));

                break;
            case TYPE_FLASH:
                type.setText("抢|");
                type.setVisibility(View.VISIBLE);
                activeCartBottombar.setVisibility(View.VISIBLE);
                rvFlash.setVisibility(View.VISIBLE);
                shopPrice.setText(PriceFormatUtils.formatPrice(goods.getPrice()));
                limitFlash.setText(String.format(limit, goods.getBuy_limit()));
                // The end time is compared with the current Unix time in seconds. An end of now
                // plus 90 calls CountdownUtils.countdown(90, 1), and its values are handled on the
                // main thread. An end at or before now shows the ended text instead.
                int endTimeInt = Integer.parseInt(goods.getEnd_time());
                long nowtime = System.currentTimeMillis() / 1000;
                if (endTimeInt > nowtime) {
                    // Kept so that onDestroy stops it with the screen.
                    flashCountdown = CountdownUtils.countdown(((int) (endTimeInt - nowtime)), 1).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(Object o) {
                            // Each emitted value is cast to Integer and treated as the seconds
                            // left. DurationFormatter formats it, and the result fills the
                            // flashsale string.
                            updateEndTime((Integer) o);
                        }

                        public void updateEndTime(Integer secondsLeft) {
                            String res = BaseDetailActivity.this.getResources().getString(R.string.flashsale);
                            BaseDetailActivity.this.endTime.setText(String.format(res, DurationFormatter.format(secondsLeft.intValue())));

                        }
                    });
                } else {
                    endTime.setText("活动已结束");
                }
                break;
            case TYPE_FREE:
                // Free goods show only freight, buy limit and remaining quantity. They set neither
                // shopPrice nor the tier prices.
                shopFreight.setText("需要支付邮费：¥" + goods.getFreight());
                type.setText("免|");
                type.setVisibility(View.VISIBLE);
                topay.setText("马上试吃");
                activeCartBottombar.setVisibility(View.VISIBLE);
                rvFree.setVisibility(View.VISIBLE);
                limitFree.setText(String.format(limit, goods.getBuy_limit()));
                String surplus = getResources().getString(R.string.surplus);
                shopSurplus.setText(String.format(surplus, goods.getGoods_num()));
                break;
        }

    }

    @Override
    public void showComments(List<GoodsDetailBean.CommentEntity> commentEntityList) {
        // Only the first comment is shown, and an empty list hides the whole block. The head
        // picture path is prefixed with Constants.baseUrl before loading.
        if (commentEntityList.size() > 0) {
            rlComment.setVisibility(View.VISIBLE);

            GoodsDetailBean.CommentEntity commentEntity = commentEntityList.get(0);
            ImageLoaderUtils.loadRoundedImage(this, Constants.baseUrl + commentEntity.getHead_pic(), evaluateUserimg, R.drawable.head_pic);
            evaluateName.setText(commentEntity.getUsername());
            evaluateContent.setText(commentEntity.getContent());
            evaluateTime.setText(DurationFormatter.formatTime(commentEntity.getAdd_time()));
        } else {
            rlComment.setVisibility(View.GONE);
        }
    }

    @Override
    public void setCartNum(int number) {
        // Counts above 99 are capped for display: 150 shows "99" and 7 shows "7". Zero or less
        // hides the badge with INVISIBLE, so it still keeps its space.
        if (number > 0) {
            cartCount.setVisibility(View.VISIBLE);
            cartCount.setText(number > 99 ? 99 + "" : number + "");
        } else {
            cartCount.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setCollected(boolean isCollected) {
        // A programmatic setChecked does not fire the click listener, so reflecting the saved
        // state here never calls presenter.toggleCollect.
        rightImg.setChecked(isCollected);
    }

    /**
     * The default of 1 holds for every type except presale, for which showGoodsInfo raises it.
     */
    private int minQuantity = 1;

    @Override
    public void showSpecDialog() {
        if (specDialog == null) {
            List<GoodsDetailBean.GoodsEntity.GoodsSpecListEntity> spec = goods.getGoods_spec_list();
            // With a null or empty spec list, the four lists and both spec names stay null, and
            // the popup is built with them as they are.
            if (spec != null && spec.size() > 0) {
                GoodsDetailBean.GoodsEntity.GoodsSpecListEntity specList = spec.get(0);
                firstSpecList = new ArrayList<>();
                secondSpecList = new ArrayList<>();
                firstSpecItems = new ArrayList<>();
                secondSpecItems = new ArrayList<>();
                // entries sharing the first entry's spec name form the first spec group, the rest the second
                for (GoodsDetailBean.GoodsEntity.GoodsSpecListEntity goodsSpecListEntity : spec) {
                    // For example, entries color:red, color:blue and size:S give first items [red,
                    // blue] and second items [S]. An entry with a third spec name would also land
                    // in the second group.
                    if (specList.getSpec_name().equals(goodsSpecListEntity.getSpec_name())) {
                        this.firstSpecItems.add(goodsSpecListEntity.getItem());
                        firstSpecName = goodsSpecListEntity.getSpec_name();
                        String src = goodsSpecListEntity.getSrc();
                        if (!TextUtils.isEmpty(src))
                            specImageUrl = src;
                        firstSpecList.add(goodsSpecListEntity);
                    } else {
                        this.secondSpecItems.add(goodsSpecListEntity.getItem());
                        secondSpecName = goodsSpecListEntity.getSpec_name();
                        secondSpecList.add(goodsSpecListEntity);

                        String src = goodsSpecListEntity.getSrc();

                        if (!TextUtils.isEmpty(src))
                            specImageUrl = src;

                    }
                }
            }

            // The popup calls these hooks when the count or a tag changes. They write quantity,
            // the selected specs and their ids into this activity.
            specDialog = new ScaleSelectPopupWindow(this, firstSpecItems, secondSpecItems, specImageUrl, cartBottombar,minQuantity) {
                // Parsed from the goods' buy limit on every plus. It stays 0 while that limit is
                // null, and a limit of 0 blocks the plus for flash and free goods.
                private int buyLimit;

                @Override
                protected void onMinusApplied(int count) {
                    if (goodsType == TYPE_PRESALE) {
                        quantity = (count < minQuantity) ? minQuantity : count;
                    } else {
                        quantity = count;
                    }
                }

                @Override
                protected void onCountUpdated(int count) {
                    if (goodsType == TYPE_PRESALE) {
                        if (count >= minOrder) {
                            if (selectedFirstSpec != null) {
                                requestPriceBySpec(selectedFirstSpec, selectedSecondSpec, count + "");
                            } else {
                                ToastUtil.show("请选择相应规格");
                            }
                        } else {
                            ToastUtil.show("不能低于起订量哦");
                            if (selectedFirstSpec != null) {
                                requestPriceBySpec(selectedFirstSpec, selectedSecondSpec, minOrder + "");
                            } else {
                                ToastUtil.show("请选择相应规格");
                            }
                        }
                    } else {
                        if (selectedFirstSpec != null) {
                            requestPriceBySpec(selectedFirstSpec, selectedSecondSpec, count + "");
                        } else {
                            ToastUtil.show("请选择相应规格");
                        }
                    }
                }

                @Override
                protected void onNumberEntered(int count) {
                    // A count above storeCount is clamped to it, for the box, the price and the
                    // stored quantity alike.
                    if (count <= storeCount) {
                        specDialog.setGoodsNumber(count + "");
                        requestPriceBySpec(selectedFirstSpec, selectedSecondSpec, count + "");
                    } else {
                        count = storeCount;
                        specDialog.setGoodsNumber(storeCount + "");
                        requestPriceBySpec(selectedFirstSpec, selectedSecondSpec, count + "");
                        ToastUtil.show("已经达到库存或限购数量");
                    }
                    // Routing through onMinusApplied means a presale entry below the minimum is
                    // stored as the minimum, while the box keeps showing the entered number.
                    onMinusApplied(count);
                }

                @Override
                protected void onPlusApplied(int count) {
                    if (selectedFirstSpec != null) {
                        String limit = goods.getBuy_limit();
                        if (limit != null) {
                            buyLimit = Integer.parseInt(limit);
                        }
                        int curValue = count;
                        if (goodsType == TYPE_FLASH || goodsType == TYPE_FREE) {
                            if ((curValue < storeCount) && (curValue < buyLimit)) {
                                curValue++;
                                requestPriceBySpec(selectedFirstSpec, selectedSecondSpec, curValue + "");
                            } else if (curValue >= storeCount) {
                                ToastUtil.show("已经达到库存");
                            } else if (curValue >= buyLimit) {
                                ToastUtil.show("已经达到限购数量");
                            }
                        } else {
                            if ((curValue < storeCount)) {
                                curValue++;
                                requestPriceBySpec(selectedFirstSpec, selectedSecondSpec, curValue + "");
                            } else if (curValue >= storeCount) {
                                ToastUtil.show("已经达到库存");
                            }
                        }

                        // The box and quantity are both written from curValue, whether or not it
                        // grew.
                        specDialog.setGoodsNumber(curValue + "");
                        onMinusApplied(curValue);
                    } else {
                        ToastUtil.show("请选择相应规格");
                    }
                }

                @Override
                protected void onSecondSpecTagSelectedValue(int position, String quantity) {
                    selectedSecondSpec = secondSpecList.get(position);
                    secondSpecItemId = selectedSecondSpec.getItem_id();
                    String src = secondSpecList.get(position).getSrc();
                    if (!TextUtils.isEmpty(src))
                        specDialog.loadImage(src);
                    requestPriceBySpec(selectedFirstSpec, selectedSecondSpec, quantity);
                }

                @Override
                protected void onFirstSpecTagSelectedValue(int position, String quantity) {
                    // This mirrors the second-group hook for firstSpecList. A price is requested
                    // only once requestPriceBySpec finds enough specs chosen.
                    selectedFirstSpec = firstSpecList.get(position);
                    firstSpecItemId = selectedFirstSpec.getItem_id();
                    String src = firstSpecList.get(position).getSrc();
                    if (!TextUtils.isEmpty(src))
                        specDialog.loadImage(src);
                    requestPriceBySpec(selectedFirstSpec, selectedSecondSpec, quantity);
                }
            };
            // The price and stock start from the goods as a whole until a spec price response
            // replaces them.
            specDialog.setGoodsPrice(PriceFormatUtils.formatPrice(goods.getPrice()));
            specDialog.setStore("库存:" + goods.getStore_count() + "个");
            specDialog.setScaleOne(firstSpecName);
            specDialog.setScaleTwo(secondSpecName);
            specDialog.showAtAnchor(cartBottombar);
        } else {
            specDialog.showAtAnchor(cartBottombar);
        }
    }





    private void requestPriceBySpec(GoodsDetailBean.GoodsEntity.GoodsSpecListEntity firstSpecEntity, GoodsDetailBean.GoodsEntity.GoodsSpecListEntity secondSpecEntity, String buyNum) {
        // With no second spec group, one chosen item is enough. Otherwise the price is only
        // requested once both groups have a chosen item.
        if (TextUtils.isEmpty(secondSpecName)) {
            // Spec strings here are plain comma lists without the brackets that getSpecIds adds:
            // item 12 alone gives "12", and items 12 and 34 give "12,34".
            if (firstSpecEntity != null)
                loadSpecPrice(firstSpecEntity, secondSpecEntity, buyNum, firstSpecEntity.getItem_id());
        } else {
            if (secondSpecEntity != null && firstSpecEntity != null && !TextUtils.isEmpty(firstSpecEntity.getItem_id()) && !TextUtils.isEmpty(secondSpecEntity.getItem_id())) {
                loadSpecPrice(firstSpecEntity, secondSpecEntity, buyNum, firstSpecEntity.getItem_id() + "," + secondSpecEntity.getItem_id());
            }
        }
    }

    private void loadSpecPrice(final GoodsDetailBean.GoodsEntity.GoodsSpecListEntity firstSpecEntity, final GoodsDetailBean.GoodsEntity.GoodsSpecListEntity secondSpecEntity, final String buyNum, String specStr) {
        // The request runs on the io scheduler and the answer is handled on the main thread.
        // Errors are dropped, so the popup keeps its last price and stock.
        APIUtil.getInstance().getWellApi().goodsPriceBySpec(Sign.goodsPriceBySpec(goodsId, buyNum, specStr, goodsType + "")).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<BaseBean<SpecBean>>() {
            @Override
            public void onCompleted() {}

            @Override
            public void onError(Throwable e) {}

            @Override
            public void onNext(BaseBean<SpecBean> specBeanBaseBean) {
                onSpecLoaded(specBeanBaseBean);
            }

            public void onSpecLoaded(BaseBean<SpecBean> specBeanBaseBean) {
                SpecBean result = specBeanBaseBean.getResult();
                String storeCountStr = result.getStore_count();
                if (!TextUtils.isEmpty(storeCountStr)) {
                    // Each response that carries a store count overwrites storeCount. That new
                    // value then bounds later plus and entry checks.
                    storeCount = Integer.parseInt(storeCountStr);
                }
                int buyNumInt = Integer.parseInt(buyNum);
                // If the requested count exceeds the new stock, for example 8 against 5, the popup
                // box drops to "5". quantity keeps whatever onMinusApplied last stored.
                if (buyNumInt > storeCount)
                    specDialog.setGoodsNumber(storeCountStr);
                specDialog.setGoodsPrice(PriceFormatUtils.formatPrice(result.getPrice()));
                specDialog.setStore("库存:" + storeCountStr + "个");
                // tv_spec on the page mirrors the popup's choice and adds the count. For example,
                // items red and S with count 3 read "已选择 red,S,3个".
                if (secondSpecEntity == null) {
                    specDialog.setCheckedSpec("已选择 " + firstSpecEntity.getItem());
                    tv_spec.setText("已选择 " + firstSpecEntity.getItem() + "," + buyNum + "个");
                } else {
                    specDialog.setCheckedSpec("已选择 " + firstSpecEntity.getItem() + "," + secondSpecEntity.getItem());
                    tv_spec.setText("已选择 " + firstSpecEntity.getItem() + "," + secondSpecEntity.getItem() + "," + buyNum + "个");
                }


            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancels the flash countdown so it stops writing to endTime, and detaches this view from
        // the presenter before the base teardown runs.
        if (specDialog != null) {
            specDialog = null;
        }
        if (flashCountdown != null)
            flashCountdown.unsubscribe();
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // a detail screen opened over this one, e.g. from its cart, set the statics to its goods
        goodsId = getIntent().getStringExtra("goods_id");
        // When the Intent has no goods_type, the type falls back to the current static value.
        // goods_id has no fallback and becomes null if it is missing.
        goodsType = getIntent().getIntExtra("goods_type", goodsType);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open popup. Only a back press with the popup closed, or with no
        // popup ever built, finishes the screen with the reverse slide. The method returns false
        // for every key, back included.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (specDialog != null) {
                if (specDialog.isShowing()) {
                    specDialog.dismiss();
                } else {
                    finish();
                    overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
                }
            } else {
                finish();
                overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
            }
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
