/*
 * Writes and clears login cookies in the Tencent X5 WebView cookie store, keyed by URL host. Two
 * configured cookie domains each map to one token from AccountManager. Every public method creates
 * the CookieSyncManager before touching CookieManager and syncs at the end. The setters return the
 * URL unchanged so callers can load it directly.
 */
package com.lantarel.app.utils.webview;

import android.text.TextUtils;

import com.lantarel.app.AppApplication;
import com.lantarel.app.utils.mananger.AccountManager;
import com.lantarel.app.utils.mananger.AppConfigManager;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;

import java.net.MalformedURLException;
import java.net.URL;

public class CookieUtil {

    /**
     * An eagerly built singleton; the class keeps no state of its own.
     */
    private static final CookieUtil INSTANCE = new CookieUtil();

    public static CookieUtil getInstance() {
        return INSTANCE;
    }

    private CookieUtil() {
    }

    /**
     * Matches the exact host against the two configured domains; any other host, or null, gives an
     * empty string. max-age is in seconds, so 259200 is 3 days for tys_token and 2592000 is 30
     * days for token.
     */
    private String getCookieValue(String domain) {
        if (domain == null) return "";
        String tysTokenDomain = AppConfigManager.getInstance().getDomain("tys_token_cookie_domain");
        String ssTokenDomain = AppConfigManager.getInstance().getDomain("ss_token_cookie_domain");
        if (domain.equals(tysTokenDomain)) {
            return "tys_token=" + AccountManager.getInstance().getTysToken() + ";domain=" + domain + ";path=/;max-age=259200";
        } else if (domain.equals(ssTokenDomain)) {
            return "token=" + AccountManager.getInstance().getToken() + ";domain=" + domain + ";path=/;max-age=2592000";
        }
        return "";
    }

    private String getDomain(String url) {
        String domain = "";
        try {
            domain = new URL(url).getHost();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return domain;
    }

    public void removeAllCookie() {
        CookieSyncManager.createInstance(AppApplication.getInstance());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
    }

    /**
     * Clears every cookie first, then, for a URL on one of the two token domains, writes that
     * token back with an empty value.
     */
    public String removeCookie(String url) {
        CookieSyncManager.createInstance(AppApplication.getInstance());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
        String domain = getDomain(url);
        if (AppConfigManager.getInstance().getDomain("ss_token_cookie_domain").equals(domain)) {
            cookieManager.setCookie(url, "token=;domain=" + getDomain(url) + ";path=/");
        } else if (AppConfigManager.getInstance().getDomain("tys_token_cookie_domain").equals(domain)) {
            cookieManager.setCookie(url, "tys_token=;domain=" + getDomain(url) + ";path=/");
        }

        CookieSyncManager.getInstance().sync();
        return url;

    }

    /**
     * Same as the two-argument form with no atNo cookie.
     */
    public String setCookie(String url) {
        return setCookie(url, null);
    }

    /**
     * 设置cookie
     *
     * @param atNo 考场id，用于做web页面响应
     */
    public String setCookie(String url, String atNo) {
        CookieSyncManager.createInstance(AppApplication.getInstance());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        String domain = getDomain(url);
        String ssDomain = AppConfigManager.getInstance().getDomain("ss_token_cookie_domain");
        // For a host other than the ss domain, that host's cookie is set first, and it is empty
        // for hosts outside the two domains. The ss-domain token cookie is then written against
        // the URL in every case, so it is set only once when the host is the ss domain.
        if (!TextUtils.equals(domain, ssDomain)) {
            cookieManager.setCookie(url, getCookieValue(domain));
        }
        cookieManager.setCookie(url, getCookieValue(ssDomain));

        // The atNo cookie has no domain attribute, so it is stored host-only for the URL's own
        // host.
        if (!TextUtils.isEmpty(atNo)) {
            //设置atNo=考场No;
            cookieManager.setCookie(url, "atNo=" + atNo);
        }

        CookieSyncManager.getInstance().sync();
        return url;
    }
}
