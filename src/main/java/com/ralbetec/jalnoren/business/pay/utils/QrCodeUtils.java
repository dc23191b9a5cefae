package com.ralbetec.jalnoren.business.pay.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.EnumMap;

/**
 * Description:二维码
 */
public final class QrCodeUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Encodes str as a 500x500 QR code, trims the blank margin and, if bitmap is given, draws it
     * centred on top. Returns null when encoding throws WriterException.
     */
    public static Bitmap encodeQrCode(String str, Bitmap bitmap) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{str, bitmap}, null, changeQuickRedirect, true, "a(String,Bitmap)", new Class[]{String.class, Bitmap.class}, Bitmap.class);
        if (proxyResult.isSupported) {
            return (Bitmap) proxyResult.result;
        }
        try {
            String str2;
            int i = 0;
            // A char above 255 falls outside ISO-8859-1, so UTF-8 is requested. Otherwise no hints
            // are passed and ZXing uses its default charset.
            while (true) {
                if (i >= str.length()) {
                    str2 = null;
                    break;
                } else if (str.charAt(i) > 255) {
                    str2 = "UTF-8";
                    break;
                } else {
                    i++;
                }
            }
            EnumMap enumMap;
            if (str2 != null) {
                enumMap = new EnumMap(EncodeHintType.class);
                enumMap.put(EncodeHintType.CHARACTER_SET, str2);
            } else {
                enumMap = null;
            }
            BitMatrix encode = new MultiFormatWriter().encode(str, BarcodeFormat.QR_CODE, 500, 500, enumMap);
            Bitmap bitmap2 = toBitmap(encode);
            if (bitmap != null) {
                return overlayBitmap(bitmap2, bitmap);
            }
            return bitmap2;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * @param bitMatrix 位矩阵
     * @return Bitmap
     */
    public static Bitmap toBitmap(BitMatrix bitMatrix) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bitMatrix}, null, changeQuickRedirect, true, "a(BitMatrix)", new Class[]{BitMatrix.class}, Bitmap.class);
        if (proxyResult.isSupported) {
            return (Bitmap) proxyResult.result;
        }
        // Finds the box around the dark modules. The first pass fixes left and top, the second
        // fixes right and bottom, all as module indexes; right and bottom are then made exclusive.
        int width = bitMatrix.getWidth();
        int height = bitMatrix.getHeight();
        Rect rect = new Rect();
        rect.left = Integer.MAX_VALUE;
        rect.top = Integer.MAX_VALUE;
        for (int i = 0; i < height; i++) {
            for (int i2 = 0; i2 < width; i2++) {
                if (bitMatrix.get(i2, i)) {
                    if (rect.left > i2) {
                        rect.left = i2;
                    }
                    if (rect.top > i) {
                        rect.top = i;
                    }
                }
            }
        }
        for (int i3 = height - 1; i3 >= 0; i3--) {
            for (int i4 = width - 1; i4 >= 0; i4--) {
                if (bitMatrix.get(i4, i3)) {
                    if (rect.right < i4) {
                        rect.right = i4;
                    }
                    if (rect.bottom < i3) {
                        rect.bottom = i3;
                    }
                }
            }
        }
        rect.right++;
        rect.bottom++;
        // Rect.width() is right - left, so the copy covers columns left to right - 1 and rows top
        // to bottom - 1. For example, left 20 and a last dark column 479 give right 480 and 460
        // columns.
        int[] iArr = new int[(rect.width() * rect.height())];
        int i5 = 0;
        for (int i6 = rect.top; i6 < rect.bottom; i6 = i6 + 1) {
            int i7 = 0;
            for (int i8 = rect.left; i8 < rect.right; i8++) {
                // -16777216 is 0xFF000000, opaque black; 16777215 is 0x00FFFFFF, fully transparent
                // white.
                iArr[(rect.width() * i5) + i7] = bitMatrix.get(i8, i6) ? -16777216 : 16777215;
                i7++;
            }
            i5++;
        }
        Bitmap createBitmap = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
        createBitmap.setPixels(iArr, 0, rect.width(), 0, 0, rect.width(), rect.height());
        return createBitmap;
    }

    /**
     * Draws bitmap2 over a new ARGB_8888 copy of bitmap. A null bitmap2 or a zero-size overlay
     * returns bitmap unchanged, and a zero-size base gives null.
     */
    public static Bitmap overlayBitmap(Bitmap bitmap, Bitmap bitmap2) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bitmap, bitmap2}, null, changeQuickRedirect, true, "a(Bitmap,Bitmap)", new Class[]{Bitmap.class, Bitmap.class}, Bitmap.class);
        if (proxyResult.isSupported) {
            return (Bitmap) proxyResult.result;
        } else if (bitmap2 == null) {
            return bitmap;
        } else {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int width2 = bitmap2.getWidth();
            int height2 = bitmap2.getHeight();
            if (width == 0 || height == 0) {
                return null;
            }
            if (width2 == 0 || height2 == 0) {
                return bitmap;
            }
            // Scale so the overlay spans one sixth of the base width. A base of 460 and a logo of
            // 200 give f = 460 / 6 / 200 ≈ 0.383, about 77 px.
            float f = (((width * 1.0f) / 6.0f) / width2) * 1.0f;
            Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Bitmap result = null;
            try {
                Canvas canvas = new Canvas(createBitmap);
                canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
                // The overlay is placed at centred coordinates and scaled about the canvas centre,
                // so it stays centred after scaling.
                canvas.scale(f, f, width / 2, height / 2);
                canvas.drawBitmap(bitmap2, (width - width2) / 2, (height - height2) / 2, null);
                canvas.save();
                canvas.restore();
                result = createBitmap;
            } catch (Exception e) {
                e.getStackTrace();
            }
            return result;
        }
    }
}
