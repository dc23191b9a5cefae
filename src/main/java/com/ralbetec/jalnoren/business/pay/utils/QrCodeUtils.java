package com.ralbetec.jalnoren.business.pay.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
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
     * Encodes content as a 500x500 QR code, trims the blank margin and, if bitmap is given, draws it
     * centred on top. Returns null when encoding throws WriterException.
     */
    public static Bitmap encodeQrCode(String content, Bitmap bitmap) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{content, bitmap}, null, changeQuickRedirect, true, "a(String,Bitmap)", new Class[]{String.class, Bitmap.class}, Bitmap.class);
        if (proxyResult.isSupported) {
            return (Bitmap) proxyResult.result;
        }
        try {
            String charset;
            int i = 0;
            // A char above 255 falls outside ISO-8859-1, so UTF-8 is requested. Otherwise no hints
            // are passed and ZXing uses its default charset.
            while (true) {
                if (i >= content.length()) {
                    charset = null;
                    break;
                } else if (content.charAt(i) > 255) {
                    charset = "UTF-8";
                    break;
                } else {
                    i++;
                }
            }
            EnumMap enumMap;
            if (charset != null) {
                enumMap = new EnumMap(EncodeHintType.class);
                enumMap.put(EncodeHintType.CHARACTER_SET, charset);
            } else {
                enumMap = null;
            }
            BitMatrix matrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, 500, 500, enumMap);
            Bitmap qrBitmap = toBitmap(matrix);
            if (bitmap != null) {
                return overlayBitmap(qrBitmap, bitmap);
            }
            return qrBitmap;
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
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (bitMatrix.get(x, y)) {
                    if (rect.left > x) {
                        rect.left = x;
                    }
                    if (rect.top > y) {
                        rect.top = y;
                    }
                }
            }
        }
        for (int y = height - 1; y >= 0; y--) {
            for (int x = width - 1; x >= 0; x--) {
                if (bitMatrix.get(x, y)) {
                    if (rect.right < x) {
                        rect.right = x;
                    }
                    if (rect.bottom < y) {
                        rect.bottom = y;
                    }
                }
            }
        }
        rect.right++;
        rect.bottom++;
        // Rect.width() is right - left, so the copy covers columns left to right - 1 and rows top
        // to bottom - 1. For example, left 20 and a last dark column 479 give right 480 and 460
        // columns.
        int[] pixels = new int[(rect.width() * rect.height())];
        int row = 0;
        for (int y = rect.top; y < rect.bottom; y = y + 1) {
            int column = 0;
            for (int x = rect.left; x < rect.right; x++) {
                // 16777215 is 0x00FFFFFF, fully transparent white.
                pixels[(rect.width() * row) + column] = bitMatrix.get(x, y) ? Color.BLACK : 16777215;
                column++;
            }
            row++;
        }
        Bitmap bitmap = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, rect.width(), 0, 0, rect.width(), rect.height());
        return bitmap;
    }

    /**
     * Draws overlay over a new ARGB_8888 copy of base. A null or zero-size overlay
     * returns base unchanged, and a zero-size base gives null.
     */
    public static Bitmap overlayBitmap(Bitmap base, Bitmap overlay) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{base, overlay}, null, changeQuickRedirect, true, "a(Bitmap,Bitmap)", new Class[]{Bitmap.class, Bitmap.class}, Bitmap.class);
        if (proxyResult.isSupported) {
            return (Bitmap) proxyResult.result;
        } else if (overlay == null) {
            return base;
        } else {
            int width = base.getWidth();
            int height = base.getHeight();
            int overlayWidth = overlay.getWidth();
            int overlayHeight = overlay.getHeight();
            if (width == 0 || height == 0) {
                return null;
            }
            if (overlayWidth == 0 || overlayHeight == 0) {
                return base;
            }
            // Scale so the overlay spans one sixth of the base width. A base of 460 and a logo of
            // 200 give scale = 460 / 6 / 200 ≈ 0.383, about 77 px.
            float scale = (((width * 1.0f) / 6.0f) / overlayWidth) * 1.0f;
            Bitmap copy = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Bitmap result = null;
            try {
                Canvas canvas = new Canvas(copy);
                canvas.drawBitmap(base, 0.0f, 0.0f, null);
                // The overlay is placed at centred coordinates and scaled about the canvas centre,
                // so it stays centred after scaling.
                canvas.scale(scale, scale, width / 2, height / 2);
                canvas.drawBitmap(overlay, (width - overlayWidth) / 2, (height - overlayHeight) / 2, null);
                canvas.save();
                canvas.restore();
                result = copy;
            } catch (Exception e) {
                e.getStackTrace();
            }
            return result;
        }
    }
}
