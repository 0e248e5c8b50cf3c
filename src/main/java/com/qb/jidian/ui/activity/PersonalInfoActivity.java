/*
 * Shows the cached user's avatar, nickname, gender, birthday, city and summary, and lets each one
 * be changed. Gender, birthday and city go straight to the presenter's updateProfile as a
 * sessionid plus a type key and its value, while nickname and summary open NickSummaryActivity.
 * The avatar goes through camera or album, a 150x150 crop and an upload; onActivityResult drives
 * that path by request code, and saveAvatorBitmap writes every step's bitmap to the one avatorFile
 * that uploadAvator sends. The presenter reports back through showAvatar and showStatus, and a
 * User posted on RxBus refreshes the nickname, summary and gender. The province, city and area
 * lists for the picker are built on a background thread started in initViews.
 */
package com.qb.jidian.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.qb.jidian.R;
import com.qb.jidian.common.image.CircleCropTransformation;
import com.qb.jidian.common.util.ActivityUtils;
import com.qb.jidian.common.util.AssetConfigUtils;
import com.qb.jidian.common.util.CacheUtils;
import com.qb.jidian.common.util.CommonUtils;
import com.qb.jidian.common.util.ToastUtils;
import com.qb.jidian.data.bean.Province;
import com.qb.jidian.data.bean.User;
import com.qb.jidian.di.component.AppComponent;
import com.qb.jidian.di.component.ComponentHolder;
import com.qb.jidian.di.module.ArticleModule;
import com.qb.jidian.mvp.presenter.UserProfilePresenter;
import com.qb.jidian.contract.AvatarContract;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 编辑个人信息
 */
public class PersonalInfoActivity extends BaseActivity<UserProfilePresenter> implements AvatarContract.AvatarView {
	@BindView(R.id.toolbar)Toolbar toolbar;

	@BindView(R.id.iv_avator)ImageView ivAvator;
	@BindView(R.id.tv_nickname)TextView tvNickname;
	@BindView(R.id.tv_gender)TextView tvGender;
	@BindView(R.id.tv_birth)TextView tvBirth;
	@BindView(R.id.tv_city)TextView tvCity;
	@BindView(R.id.tv_summary)TextView tvSummary;

	/**
	 * Created lazily by parseProvinces the first time it parses.
	 */
	Gson gson;

	/**
	 * Tags passed to showSelectDialog so the shared listener knows whether its two items mean
	 * camera/album or male/female.
	 */
	private final int avatorSelectType = 111;
	private final int genderSelectType = 222;
	/**
	 * Request codes matched in onActivityResult; they only need to differ from each other.
	 */
	private final int requestCamera = 1031;
	private final int requestAlbum = 1032;
	private final int requestCrop = 1033;

	/**
	 * Holds the most recent selection sheet; the permission callbacks and showStatus dismiss it
	 * through this field.
	 */
	private Dialog dialog;
	/**
	 * Reassigned on every saveAvatorBitmap call to the same IMG_avator.jpg path, so the cropped
	 * image overwrites the camera or album copy before it is uploaded.
	 */
	private File avatorFile;

	/**
	 * One request map shared by every profile update; each update clears it first so keys from an
	 * earlier type, such as city, are not sent with the next one.
	 */
	private Map<String,Object> userParams = new HashMap<>();
	/**
	 * Parallel lists with the same index order: provinces.get(i) owns cityNames.get(i), and
	 * areaNames.get(i).get(j) holds the areas of city j, so the picker's three selected indices
	 * address all three lists.
	 */
	private List<Province> provinces = new ArrayList<>();
	private List<ArrayList<String>> cityNames = new ArrayList<>();
	private List<ArrayList<ArrayList<String>>> areaNames = new ArrayList<>();

	@Override protected int getLayoutId(){return R.layout.activity_personal_info;}

	/**
	 * Builds the component with an ArticleModule bound to this activity and injects this
	 * activity's dependencies.
	 */
	@Override protected void injectComponent(AppComponent appComponent){ComponentHolder.builder().appComponent(appComponent).articleModule(new ArticleModule(this)).build().inject(this);}

	@Override protected void initViews(){
		// Registered here and unregistered in onDestroy, so recieveUser only gets User events
		// while the activity exists.
		RxBus.get().register(this);
		// Picker data is read off the main thread; the lists fill in while that thread runs.
		loadCityData();
		initToolbar(toolbar,getString(R.string.edit_personal_info));
		showUserInfo();
	}

	/**
	 * Camera or album → save the image to avatorFile → crop → save the cropped image to avatorFile
	 * → upload avatorFile. Only the camera branch checks resultCode.
	 */
	@Override protected void onActivityResult(int requestCode,int resultCode,Intent data){
		super.onActivityResult(requestCode,resultCode,data);
		// Stays null when saving fails, and cropImage then starts nothing.
		Uri imageUri = null;
		switch(requestCode){
		case requestCamera:
			// 相机
			if(data != null && resultCode == RESULT_OK){
				// The capture intent sets no output file, so the camera returns a small bitmap in
				// the "data" extra; it is written to avatorFile and that file's Uri goes to the
				// cropper.
				Bitmap bitmap = data.getParcelableExtra("data");
				imageUri = saveAvatorBitmap(bitmap);
				cropImage(imageUri);
			}
			break;
		case requestAlbum:
			// 相册
			if(data != null){
				imageUri = data.getData();
				// The album image is decoded and copied to avatorFile, so the cropper gets a file
				// Uri for that file instead of the album's own Uri.
				imageUri = resolveAvatorUri(imageUri);
				cropImage(imageUri);
			}
			break;
		case requestCrop:
			// 裁剪
			if(data != null){
				// The cropped picture comes back in the "data" extra and is saved over avatorFile,
				// which the upload reads. A failed save uploads nothing.
				Bitmap bitmap = data.getParcelableExtra("data");
				if(saveAvatorBitmap(bitmap) != null){
					uploadAvator(data);
				}
			}
			break;
		}
	}

	/**
	 * 构造用户头像（创建路径）
	 */
	private Uri saveAvatorBitmap(Bitmap bitmap){
		// 构造图片保存路径
		File imageFile;
		// Uses external storage when present, otherwise the app's private directory; in both cases
		// the file goes under a folder named image.
		if(CommonUtils.hasSdCard()){
			//如果SD卡存在，就将照片存储在SD中的“image”文件夹中
			File SDRoot = Environment.getExternalStorageDirectory();
			imageFile = new File(SDRoot + File.separator + "image");
		}else{
			//如果不存在，将照片存在data目录
			File file = getDir("image",MODE_PRIVATE);
			// getDir already returns a private directory made for "image", so this adds one more
			// nested image folder inside it.
			imageFile =  new File(file + File.separator + "image");
		}
		// If the folder cannot be made, the FileOutputStream below throws and the method returns
		// null.
		if(!imageFile.exists()){
			//系统中不存在这个目录就建立
			imageFile.mkdirs();
		}
		// The name is fixed, so each save replaces the previous image at the same path.
		avatorFile = new File(imageFile,File.separator + "IMG_avator.jpg");
		Uri uri = null;
		try(FileOutputStream out = new FileOutputStream(avatorFile)){
			//把bitmap放到刚指定的输出流里，它会根据后面的格式压缩，并写入out输出流所指定的指定文件中
			bitmap.compress(Bitmap.CompressFormat.JPEG,90,out);
			//将所有内容写入文件
			out.flush();
			//uri转换
			uri = Uri.fromFile(avatorFile);
		}catch(Exception e){
			// A null bitmap also ends up here, because compress throws and this catch takes any
			// exception; the stream is closed either way.
			e.printStackTrace();
		}
		// Null means the save failed: cropImage then returns at once, and the crop branch skips
		// the upload.
		return uri;
	}

	/**
	 * 裁剪图片
	 */
	private void cropImage(Uri uri){
		// A null Uri comes from a failed save; nothing is started, so the avatar flow simply ends.
		if(uri == null){
			return;
		}
		// Uses the system crop action at a 1:1 ratio; with return-data set, the cropped bitmap
		// comes back in the result's "data" extra, which the requestCrop branch reads.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri,"image/*");
		intent.putExtra("crop","true");
		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX",1);
		intent.putExtra("aspectY",1);
		// outputX outputY 是裁剪图片宽高
		intent.putExtra("outputX",150);
		intent.putExtra("outputY",150);
		intent.putExtra("return-data",true);
		startActivityForResult(intent,requestCrop);
	}

	/**
	 * 相册回调
	 */
	private Uri resolveAvatorUri(Uri data){
		Uri uri = null;
		try{
			ContentResolver resolver = getContentResolver();
			// openInputStream throws FileNotFoundException for a Uri it cannot open; that is
			// caught and the method returns null.
			InputStream in = resolver.openInputStream(data);
			//把流解析成bitmap对象
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			// The stream is closed before saving; decodeStream returns null for data it cannot
			// decode, and saveAvatorBitmap then returns null as well.
			in.close();
			uri = saveAvatorBitmap(bitmap);
		}catch(FileNotFoundException e){
			e.printStackTrace();
		}catch(IOException e){
			e.printStackTrace();
		}
		return uri;
	}

	@Override public void showAvatar(String avator){
		// Takes the new avatar address from the presenter; the time-based signature makes Glide
		// treat every load as a new image instead of reusing a cached copy of the same address.
		Glide.with(context)
				.load(avator)
				.transform(new CircleCropTransformation(context))
				.signature(new StringSignature(String.valueOf(System.currentTimeMillis())))// 图片更新
				.error(R.mipmap.not_login_avator).into(ivAvator);
		ToastUtils.showToast(context,String.format(Locale.getDefault(),getString(R.string.msg_update_success),getString(R.string.avator)));
	}

	/**
	 * Builds a bottom sheet with a header, two choices and a cancel row; selectType decides what
	 * the two choices do. Each call creates a new Dialog and stores it in dialog.
	 */
	private void showSelectDialog(String header,String con0,String con1,final int selectType){
		dialog = new Dialog(this,R.style.info_dialog);
		dialog.setCanceledOnTouchOutside(true);
		View.OnClickListener listener = new View.OnClickListener(){
			@Override public void onClick(View v){
				switch(v.getId()){
				case R.id.tv_item_0:
					if(selectType == avatorSelectType){
						// Camera and storage are requested together, and the Consumer gets one
						// Boolean that is true only if both are granted; the sheet is dismissed in
						// either case.
						new RxPermissions(activity).request(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE)
								.subscribe(new Consumer<Boolean>(){
									@Override public void accept(Boolean aBoolean){
										if(aBoolean){
											Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
											startActivityForResult(intent,requestCamera);
										}else{
											ToastUtils.showToast(context,getString(R.string.user_refuse_permision));
										}
										dialog.dismiss();
									}
								});
					}
					// Male is sent as "1"; the sheet stays open until showStatus(2) dismisses it
					// once the update reports success.
					if(selectType == genderSelectType){
						userParams.clear();
						userParams.put("sessionid",CacheUtils.getInstance(context).getString("sessionid"));
						userParams.put("type","sex");
						userParams.put("sex","1");// 1:男 2:女
						presenter.updateProfile(userParams);
					}
					break;
				case R.id.tv_item_1:
					if(selectType == avatorSelectType){
						// The album image is saved to avatorFile too, so the storage write permission
						// is asked first, as for the camera.
						new RxPermissions(activity).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
								.subscribe(new Consumer<Boolean>(){
									@Override public void accept(Boolean aBoolean){
										if(aBoolean){
											Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
											intent.setType("image/*");
											startActivityForResult(intent,requestAlbum);
										}else{
											ToastUtils.showToast(context,getString(R.string.user_refuse_permision));
										}
										dialog.dismiss();
									}
								});
					}
					if(selectType == genderSelectType){
						userParams.clear();
						userParams.put("sessionid",CacheUtils.getInstance(context).getString("sessionid"));
						userParams.put("type","sex");
						userParams.put("sex","2");// 1:男 2:女
						presenter.updateProfile(userParams);
					}
					break;
				case R.id.tv_select_cancel:
					if(dialog.isShowing()){
						dialog.dismiss();
					}
					break;
				default:
					break;
				}
			}
		};
		// Inflated without a parent, so the root's layout params are dropped and the window size
		// is set by hand below.
		LinearLayout root = (LinearLayout)LayoutInflater.from(this).inflate(R.layout.layout_info_select,null);
		TextView tvHeader = root.findViewById(R.id.tv_select_header);
		TextView tvCon0 = root.findViewById(R.id.tv_item_0);
		TextView tvCon1 = root.findViewById(R.id.tv_item_1);
		tvHeader.setText(header);
		tvCon0.setText(con0);
		tvCon1.setText(con1);
		tvCon0.setOnClickListener(listener);
		tvCon1.setOnClickListener(listener);
		root.findViewById(R.id.tv_select_cancel).setOnClickListener(listener);
		dialog.setContentView(root);
		Window dialogWindow = dialog.getWindow();
		// Pinned to the bottom at full screen width; the height comes from measuring the content
		// with UNSPECIFIED specs, so the window wraps it.
		dialogWindow.setGravity(Gravity.BOTTOM);
		dialogWindow.setWindowAnimations(R.style.dialog_style);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.x = 0;
		lp.y = -20;
		lp.width = getResources().getDisplayMetrics().widthPixels;
		root.measure(View.MeasureSpec.UNSPECIFIED,View.MeasureSpec.UNSPECIFIED);
		lp.height = root.getMeasuredHeight();
		lp.alpha = 9f;
		dialogWindow.setAttributes(lp);

		dialog.show();
	}

	private void uploadAvator(Intent data){
		if(data != null){
			// Sends whatever avatorFile holds at this point, which is the cropped image saved just
			// before, together with the cached sessionid.
			presenter.uploadAvatar(avatorFile,CacheUtils.getInstance(context).getString("sessionid"));
		}
	}

	/**
	 * Gson parses each array element after it is turned back into text. On a JSONException, the
	 * provinces parsed so far are returned, or an empty list, never null.
	 */
	private List<Province> parseProvinces(String resource){
		List<Province> provinces = new ArrayList<>();
		JSONArray dataArray;
		try{
			dataArray = new JSONArray(resource);
			if(gson == null){
				gson = new Gson();
			}
			for(int i = 0;i < dataArray.length();i++){
				JSONObject object = dataArray.optJSONObject(i);
				Province p = gson.fromJson(object.toString(),Province.class);
				provinces.add(p);
			}
		}catch(JSONException ignored){
		}
		return provinces;
	}

	private String genderText(String gender){
		// "1" and "2" match what the gender sheet sends; anything else, null included, shows the
		// not-set text.
		return ("1".equals(gender)
				? "男"
				: ("2".equals(gender) ? "女" : getString(R.string.not_setting)));
	}

	// 控件赋值
	private void showUserInfo(){
		// Reads the User cached under "user"; each text field falls back to the not-set string
		// when isNotEmpty rejects its value.
		User user = (User) CacheUtils.getInstance(context).getObject("user");
		Glide.with(context)
				.load(user.getAvator())
				.transform(new CircleCropTransformation(context))
				.signature(new StringSignature(String.valueOf(System.currentTimeMillis())))// 图片更新
				.error(R.mipmap.not_login_avator).into(ivAvator);
		tvNickname.setText(CommonUtils.isNotEmpty(user.getNickname()) ? user.getNickname() : getString(R.string.not_setting));
		// The sex value is turned into a string so genderText can compare it with "1" and "2".
		tvGender.setText(genderText(CommonUtils.asString(user.getSex())));
		tvBirth.setText(CommonUtils.isNotEmpty(user.getBirthday()) ? user.getBirthday() : getString(R.string.not_setting));
		tvCity.setText(CommonUtils.isNotEmpty(user.getCity()) ? user.getCity() : getString(R.string.not_setting));
		tvSummary.setText(CommonUtils.isNotEmpty(user.getSummary()) ? user.getSummary() : getString(R.string.not_setting));
	}

	// 呈现所在地对话框
	private void showCityPicker(){
		OptionsPickerView pvOptions = new OptionsPickerView.Builder(
				context,new OptionsPickerView.OnOptionsSelectListener(){
			@Override
			public void onOptionsSelect(int options1,int option2,int options3,View v){
				/*返回的分别是三个级别的选中位置*/
				String address = provinces.get(options1).getPickerViewText()
						+ cityNames.get(options1).get(option2)
						+ areaNames.get(options1).get(option2).get(options3);
				// Names are joined without a separator: indices (0,1,2) give provinces[0] +
				// cityNames[0][1] + areaNames[0][1][2], and a city without areas adds the empty
				// string from loadCityData. The text is shown before the server replies, and
				// showStatus(4) later toasts success.
				tvCity.setText(address);
				userParams.clear();
				userParams.put("sessionid",CacheUtils.getInstance(context).getString("sessionid"));
				userParams.put("type","city");
				userParams.put("city",address);
				presenter.updateProfile(userParams);
			}
		}).setTitleText(getString(R.string.select_city)).build();
		pvOptions.setPicker(provinces,cityNames,areaNames);
		pvOptions.show();
	}

	// 呈现出生年月对话框
	private void showBirthPicker(){
		Calendar startDate = Calendar.getInstance();
		// The range starts on 1 January 1917 (month 0 is January in Calendar) and ends at the
		// current moment; set leaves startDate's time of day at the current clock time.
		startDate.set(1917,0,1);
		Calendar endDate = Calendar.getInstance();
		// setType below shows only the year, month and day columns and hides hour, minute and
		// second.
		TimePickerView pvTime = new TimePickerView.Builder(context,new TimePickerView.OnTimeSelectListener(){
			@Override public void onTimeSelect(Date date,View v){
				// Formats as year-month-day, so 3 March 1990 becomes 1990-03-03; the same string
				// is shown and sent.
				SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
				String birth = formatter.format(date);
				tvBirth.setText(birth);
				userParams.clear();
				userParams.put("sessionid",CacheUtils.getInstance(context).getString("sessionid"));
				userParams.put("type","birthday");
				userParams.put("birthday",birth);
				presenter.updateProfile(userParams);
			}
		}).setType(new boolean[]{true,true,true,false,false,false}).setTitleText(getString(R.string.select_date))
				.setRangDate(startDate,endDate).build();
		pvTime.setDate(Calendar.getInstance());
		pvTime.show();
	}

	@OnClick({R.id.rl_avator,R.id.fl_nickname,R.id.fl_gender,R.id.fl_birth,R.id.fl_city,R.id.fl_summary})
	public void onViewClicked(View view){
		switch(view.getId()){
		case R.id.rl_avator:
			showSelectDialog(getString(R.string.select_image),getString(R.string.camera),
					getString(R.string.album),avatorSelectType);
			break;
		case R.id.fl_nickname:
			// Nickname and summary share NickSummaryActivity, and the "type" extra tells it which
			// field to edit.
			ActivityUtils.startActivityWithExtra(activity,NickSummaryActivity.class,"type","type_nick");
			break;
		case R.id.fl_gender:
			showSelectDialog(getString(R.string.select_gender),getString(R.string.male),
					getString(R.string.female),genderSelectType);
			break;
		case R.id.fl_birth:
			showBirthPicker();
			break;
		case R.id.fl_city:
			showCityPicker();
			break;
		case R.id.fl_summary:
			ActivityUtils.startActivityWithExtra(activity,NickSummaryActivity.class,"type","type_summary");
			break;
		default:
			break;
		}
	}

	private void loadCityData(){
		// Reads the province JSON asset, parses it, then flattens it into cityNames and areaNames
		// in the same order as provinces.
		new Thread(new Runnable(){
			@Override public void run(){
				String province = AssetConfigUtils.readProvinceJson(context);
				List<Province> list = parseProvinces(province);
				if(list != null){
					provinces = list;
				}
				// Each province adds exactly one entry to cityNames and one to areaNames, which
				// keeps all three lists aligned by index.
				for(int i = 0;i < list.size();i++){
					ArrayList<String> cityName = new ArrayList<>();
					ArrayList<ArrayList<String>> areaName = new ArrayList<>();
					for(int j = 0;j < list.get(i).getCity().size();j++){
						cityName.add(list.get(i).getCity().get(j).getName());
						ArrayList<String> area = new ArrayList<>();
						// A city with a null or empty area list gets one empty string, so the
						// picker's third column still has one entry and the joined address adds
						// nothing for it.
						if(list.get(i).getCity().get(j).getArea() == null ||
								list.get(i).getCity().get(j).getArea().size() == 0){
							area.add("");
						}else{
							for(int k = 0;k < list.get(i).getCity().get(j).getArea().size();k++){
								area.add(list.get(i).getCity().get(j).getArea().get(k));
							}
						}
						areaName.add(area);
					}
					cityNames.add(cityName);
					areaNames.add(areaName);
				}
			}
		}).start();
	}

	/**
	 * RxBus delivers posted User objects here; only nickname, summary and gender are refreshed,
	 * and with no not-set fallback an empty nickname shows as blank.
	 */
	@Subscribe public void recieveUser(User user){
		if(user != null){
			tvNickname.setText(user.getNickname());
			tvSummary.setText(user.getSummary());
			tvGender.setText(genderText(CommonUtils.asString(user.getSex())));
		}
	}

	@Override public void showStatus(int status){
		// Each code toasts which field was updated (2 gender, 3 birthday, 4 city), and other codes
		// do nothing. Only gender closes the dialog, because the gender sheet stays open while its
		// request runs.
		if(status == 3){
			ToastUtils.showToast(context,String.format(Locale.getDefault(),getString(R.string.msg_update_success),getString(R.string.birthday)));
		}
		if(status == 4){
			ToastUtils.showToast(context,String.format(Locale.getDefault(),getString(R.string.msg_update_success),getString(R.string.city)));
		}
		if(status == 2){
			ToastUtils.showToast(context,String.format(Locale.getDefault(),getString(R.string.msg_update_success),getString(R.string.gender)));
			dialog.dismiss();
		}
	}

	@Override protected void onDestroy(){
		super.onDestroy();
		// Matches the register call in initViews.
		RxBus.get().unregister(this);
	}
}
