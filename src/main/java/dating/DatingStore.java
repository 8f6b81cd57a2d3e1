/*
 * Keeps the dating feature's session state in memory (profile, tokens, user and company ids,
 * purchases) and the user's location in the private dating SharedPreferences file. It also loads
 * the bundled tag catalogue from assets and decides, from the profile's VIP expiry and the
 * purchases, whether premium features are open. Many getters and setters are aliases, so a value
 * set under one name is read back under the others. Only latitude and longitude survive a restart.
 */
package dating;

import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;

import kotlin.text.Charsets;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.billingclient.api.Purchase;
import com.obtefen.desla.mvvm.model.data.DatingTagData;
import com.obtefen.desla.mvvm.model.data.MyDatingUserProfile;

import kotlin.collections.CollectionsKt;

import org.koin.core.Koin;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.koin.core.component.KoinComponent;

import app.core.ext.JsonUtils;

import app.notify.JobApp;

public final class DatingStore implements KoinComponent {
   public static final String EXPIRED_AT_KEY = "get_matching_users_expired_at";
   public static final String LATITUDE_KEY = "user_latitude";
   public static final String LONGITUDE_KEY = "user_longitude";
   public static final String PREFS_NAME = "dating";
   public final Context context;
   public Purchase boostPurchase;
   public String cachedToken;
   public String lastFilter;
   public String lastSearchQuery;
   public final JobApp product;
   public String pendingSync;
   public final SharedPreferences sharedPreferences;
   public Purchase subscriptionPurchase;
   public long syncedAt;
   public MyDatingUserProfile userProfile;
   /** The expiry (seconds) of the last card batch (info.expired_at); the chat list saves it under EXPIRED_AT_KEY. */
   public long expiredAt;

   public DatingStore(Context context, JobApp product) {
      this.context = context;
      this.product = product;
      // Mode 0 is Context.MODE_PRIVATE; the handle is fetched once and used by every location
      // getter and setter.
      this.sharedPreferences = context.getSharedPreferences(PREFS_NAME, 0);
      // pendingSync and lastSearchQuery start as empty strings; the tokens, profile and purchases
      // start null.
      this.pendingSync = "";
      this.lastSearchQuery = "";
   }

   /**
    * Reads desla_tags.json from assets as UTF-8, parses it with the shared Moshi adapter and
    * flattens the items of each tag type into one list in file order. An unparsable file, a null
    * result or null data give an empty list; an I/O error such as a missing asset is rethrown
    * unchecked through sneakyThrow.
    */
   public final List<DatingTagData.TagType.Tag> loadTags() {
      try {
         InputStream stream = this.context.getAssets().open("desla_tags.json");
         Charset charset = Charsets.UTF_8;
         InputStreamReader streamReader = new InputStreamReader(stream, charset);
         BufferedReader reader;
         // An InputStreamReader is never a BufferedReader, so the reader is always wrapped with an
         // 8192-char buffer.
         if((Object)streamReader instanceof BufferedReader) {
            reader = (BufferedReader)(Object)streamReader;
         } else {
            reader = new BufferedReader(streamReader, 8192);
         }

         String json;
         try {
            json = TextStreamsKt.readText(reader);
         } catch (Throwable e) {
            // Closes the reader with the read error kept as the primary exception, then rethrows
            // it to the outer catch.
            CloseableKt.closeFinally(reader, e);
            throw e;
         }

         CloseableKt.closeFinally(reader, null);
         Object parsed = null;

         try {
            parsed = JsonUtils.moshi.adapter(DatingTagData.class).fromJson(json);
         } catch (Exception e) {
            // unparsable tag data falls back to an empty list
         }

         DatingTagData result = (DatingTagData)parsed;
         List<DatingTagData.TagType.Tag> tags = null;
         if(result != null) {
            Iterable types = result.getData();
            if(types != null) {
               tags = new ArrayList<>();
               for(DatingTagData.TagType type : (Iterable<DatingTagData.TagType>)types) {
                  CollectionsKt.addAll(tags, type.getItems());
               }
            }
         }

         if(tags != null) {
            return tags;
         } else {
            return CollectionsKt.emptyList();
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public final double getLatitude() {
      // Stored as a float, so a read has float precision (121.5654177 comes back as about
      // 121.56542); 0.0 when no value was saved.
      return this.sharedPreferences.getFloat(LATITUDE_KEY, 0.0F);
   }

   public final double getLongitude() {
      return this.sharedPreferences.getFloat(LONGITUDE_KEY, 0.0F);
   }

   /**
    * True for every Nstation build. Otherwise true when the VIP expiry in epoch seconds is later
    * than now, a subscription purchase is held or a boost purchase is held, and false only when
    * none holds. E.g. expiry 1000 with now at 2000 and no purchases gives false; setting
    * subscriptionPurchase turns it true. A missing profile or VIP expiry counts as 0, i.e.
    * expired.
    */
   public final boolean shouldShowPaywall() {
      if(this.product != JobApp.Nstation) {
         MyDatingUserProfile it = this.userProfile;
         long vipExpiredAt = 0L;
         if(it != null) {
            Long expiredAt = it.getVipExpiredAt();
            if(expiredAt != null) {
               vipExpiredAt = expiredAt;
            }
         }

         // VIP expiry is compared in seconds
         long nowSeconds = Calendar.getInstance(TimeZone.getTimeZone("Asia/Taipei")).getTimeInMillis() / 1000;
         // getTimeInMillis is epoch-based whatever the time zone, so the comparison does not
         // depend on the zone chosen.
         boolean vipActive = !(vipExpiredAt <= nowSeconds && this.subscriptionPurchase == null);
         boolean boosted = this.boostPurchase != null;
         if(!vipActive && !boosted) {
            return false;
         }
      }

      return true;
   }

   /** Card frames are a premium feature: unlocked while VIP, a subscription or a boost is active. */
   public final boolean isUnlocked() {
      // Same answer as shouldShowPaywall, so Nstation builds count as unlocked regardless of
      // purchases.
      return shouldShowPaywall();
   }

   /** Frame taps select a frame only while frames are unlocked. */
   public final boolean isEnabled() {
      return isUnlocked();
   }

   public final void setLatitude(double latitude) {
      SharedPreferences.Editor editor = this.sharedPreferences.edit();
      editor.putFloat(LATITUDE_KEY, (float)latitude);
      // commit writes synchronously on the calling thread and its success flag is not checked; the
      // double is narrowed to float first.
      editor.commit();
   }

   public final void setLongitude(double longitude) {
      SharedPreferences.Editor editor = this.sharedPreferences.edit();
      editor.putFloat(LONGITUDE_KEY, (float)longitude);
      editor.commit();
   }

   // The names the data sources and screens use for the fields above.

   /** The host flavour this build is (product). */
   public final JobApp getCurrentApp() {
      return this.product;
   }

   /** The flavour's dating settings (initialGetCards) are its JobApp's. */
   public final JobApp getDatingSettings() {
      return this.product;
   }

   /** The flavour (product) the settings dialog shows its account rows for (terms, share, contact, logout: MediTalk only). */
   public final JobApp getMediPackage() {
      return this.product;
   }

   /** My dating profile (userProfile). */
   public final MyDatingUserProfile getMyProfile() {
      return this.userProfile;
   }

   /**
    * The three profile setter names all write userProfile, so a profile set through any of them is
    * read back by getMyProfile, getDatingUserProfile and getCurrentUser.
    */
   public final void setMyProfile(MyDatingUserProfile profile) {
      this.userProfile = profile;
   }

   public final MyDatingUserProfile getDatingUserProfile() {
      return this.userProfile;
   }

   public final void setDatingUserProfile(MyDatingUserProfile profile) {
      this.userProfile = profile;
   }

   public final MyDatingUserProfile getCurrentUser() {
      return this.userProfile;
   }

   public final void setCurrentUser(MyDatingUserProfile profile) {
      this.userProfile = profile;
   }

   /** The dating token (cachedToken). */
   public final String getDatingToken() {
      return this.cachedToken;
   }

   public final String getSession() {
      return this.cachedToken;
   }

   public final void setSession(String token) {
      this.cachedToken = token;
   }

   /** The host token (lastFilter). */
   public final String getAppToken() {
      return this.lastFilter;
   }

   public final String getAuthToken() {
      return this.lastFilter;
   }

   public final void setAuthToken(String token) {
      this.lastFilter = token;
   }

   /** The host user id (lastSearchQuery). */
   public final String getAppUserId() {
      return this.lastSearchQuery;
   }

   public final String getUserId() {
      return this.lastSearchQuery;
   }

   /**
    * setUserId and setUserID both write lastSearchQuery, which getAppUserId, getUserId and
    * getUserID read back.
    */
   public final void setUserId(String userId) {
      this.lastSearchQuery = userId;
   }

   public final String getUserID() {
      return this.lastSearchQuery;
   }

   public final void setUserID(String userId) {
      this.lastSearchQuery = userId;
   }

   /** The company id kept from host login until dating sign-up (pendingSync). */
   public final String getCachedData() {
      return this.pendingSync;
   }

   public final void setCachedData(String companyId) {
      this.pendingSync = companyId;
   }

   /** The flavour of this build (product). */
   public final JobApp getDeslaInfo() {
      return this.product;
   }

   /** The location kept for matching and filters. */
   public final double getFilterLatitude() {
      return getLatitude();
   }

   public final double getFilterLongitude() {
      return getLongitude();
   }

   @Override
   public Koin getKoin() {
      return KoinComponent.DefaultImpls.getKoin(this);
   }

   // rethrows checked exceptions without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
