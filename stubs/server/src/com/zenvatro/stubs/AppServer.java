package com.zenvatro.stubs;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Small working replacement for the app's own server (the Constants URL_* calls), on this
 * machine. It keeps users, codes and uploads in memory; a sent code is printed on its console (no
 * SMS here). User calls answer code 0 on success, file calls code 200.
 * <p>
 * The conversion itself is a plain stand-in: no served package converts CAJ, so the "converted"
 * file handed back by File/dowFile is the uploaded bytes.
 */
public class AppServer extends HttpStub {

    public static final int PORT = 18080;

    private final SecureRandom mRandom = new SecureRandom();
    private final AtomicLong mNextId = new AtomicLong(1);
    /** Users by mobile. */
    private final Map<String, Map<String, Object>> mUsers = new ConcurrentHashMap<>();
    /** The latest code sent to each mobile. */
    private final Map<String, String> mCodes = new ConcurrentHashMap<>();
    /** Uploaded files by mobile + "/" + md5. */
    private final Map<String, byte[]> mUploads = new ConcurrentHashMap<>();
    /** The convertType field of the latest upload. */
    private volatile String mLastConvertType;

    public AppServer(int port) throws IOException {
        super(port);
    }

    /** Forgets every user, code and upload. */
    public void reset() {
        mUsers.clear();
        mCodes.clear();
        mUploads.clear();
        mLastConvertType = null;
    }

    /** The code last sent to this mobile, as a person reads it from the console. */
    public String lastCode(String mobile) {
        return mCodes.get(mobile);
    }

    public String lastConvertType() {
        return mLastConvertType;
    }

    public int uploadCount() {
        return mUploads.size();
    }

    /** Makes the user with this id a VIP, as the payment service's notice of a paid order does. */
    void grantVip(String uid) {
        Map<String, Object> user = userById(uid);
        if (user != null) {
            user.put("vip", 1);
        }
    }

    @Override
    Map<String, Object> handle(String path, Map<String, Object> fields) {
        String mobile = (String) fields.get("mobile");
        switch (path) {
            case "/convertFormat/user/sendCode":
                if (!isMobile(mobile)) {
                    return answer(1, "手机号格式不正确", null);
                }
                String code = String.format("%06d", mRandom.nextInt(1000000));
                mCodes.put(mobile, code);
                System.out.println("[app server] verification code for " + mobile + ": " + code);
                return answer(0, "success", null);
            case "/convertFormat/user/login":
                if (mobile == null || !String.valueOf(fields.get("code")).equals(mCodes.get(mobile))) {
                    return answer(1, "验证码错误", null);
                }
                mCodes.remove(mobile);
                return answer(0, "success", userOf(mobile));
            case "/convertFormat/user/localMobileLogin":
                // A token can't be checked with the carrier here: any non-empty one passes.
                if (!isMobile(mobile) || isEmpty(fields.get("token")) || isEmpty(fields.get("accessToken"))) {
                    return answer(1, "一键登录校验失败", null);
                }
                return answer(0, "success", userOf(mobile));
            case "/convertFormat/user/self":
                Map<String, Object> user = userById((String) fields.get("uid"));
                return user == null ? answer(1, "用户不存在", null) : answer(0, "success", user);
            case "/convertFormat/user/destroy":
                Map<String, Object> destroyed = userById((String) fields.get("uid"));
                if (destroyed == null) {
                    return answer(1, "用户不存在", null);
                }
                mUsers.remove(destroyed.get("mobile"));
                return answer(0, "success", null);
            case "/convertFormat/File/fileUploadAndFileConvert":
                return upload(mobile, fields);
            case "/convertFormat/File/dowFile":
                byte[] result = mUploads.get(mobile + "/" + fields.get("md5"));
                if (result == null) {
                    return answer(404, "文件不存在，请重新上传", null);
                }
                return answer(200, "success", Base64.getEncoder().encodeToString(result));
            default:
                return null;
        }
    }

    private Map<String, Object> upload(String mobile, Map<String, Object> fields) {
        byte[] file = (byte[]) fields.get("file");
        if (isEmpty(mobile) || file == null || file.length == 0) {
            return answer(400, "文件为空，上传失败", null);
        }
        mLastConvertType = (String) fields.get("convertType");
        String md5 = md5(file);
        mUploads.put(mobile + "/" + md5, file);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("md5", md5);
        data.put("fileName", fields.get("file.filename"));
        return answer(200, "success", data);
    }

    private Map<String, Object> userOf(String mobile) {
        return mUsers.computeIfAbsent(mobile, m -> {
            Map<String, Object> user = new ConcurrentHashMap<>();
            user.put("id", String.valueOf(mNextId.getAndIncrement()));
            user.put("mobile", m);
            user.put("username", "用户" + m.substring(m.length() - 4));
            user.put("vip", 0);
            user.put("created", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            return user;
        });
    }

    private Map<String, Object> userById(String uid) {
        for (Map<String, Object> user : mUsers.values()) {
            if (user.get("id").equals(uid)) {
                return user;
            }
        }
        return null;
    }

    private static boolean isMobile(String mobile) {
        return mobile != null && mobile.matches("1\\d{10}");
    }

    private static boolean isEmpty(Object value) {
        return value == null || value.toString().isEmpty();
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
