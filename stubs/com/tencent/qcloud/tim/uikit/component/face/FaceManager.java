package com.tencent.qcloud.tim.uikit.component.face;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ReplacementSpan;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the chat kit's FaceManager: the faces of the panel and how face tokens in a text
 * are shown (as emoji characters; the text itself keeps the tokens).
 */
public class FaceManager {

    private static final Pattern FACE_PATTERN = Pattern.compile("\\[[^\\[\\]]+\\]");
    private static final Map<String, String> FACES = new LinkedHashMap<>();

    static {
        String[][] faces = {
                {"[微笑]", "\uD83D\uDE0A"}, {"[大笑]", "\uD83D\uDE04"}, {"[呲牙]", "\uD83D\uDE01"},
                {"[偷笑]", "\uD83E\uDD2D"}, {"[憨笑]", "\uD83D\uDE03"}, {"[可爱]", "\uD83D\uDE0B"},
                {"[色]", "\uD83D\uDE0D"}, {"[亲亲]", "\uD83D\uDE18"}, {"[得意]", "\uD83D\uDE0E"},
                {"[害羞]", "\uD83D\uDE33"}, {"[流泪]", "\uD83D\uDE22"}, {"[大哭]", "\uD83D\uDE2D"},
                {"[发怒]", "\uD83D\uDE20"}, {"[惊讶]", "\uD83D\uDE32"}, {"[疑问]", "\uD83E\uDD14"},
                {"[睡]", "\uD83D\uDE34"}, {"[晕]", "\uD83D\uDE35"}, {"[再见]", "\uD83D\uDC4B"},
                {"[强]", "\uD83D\uDC4D"}, {"[握手]", "\uD83E\uDD1D"}, {"[OK]", "\uD83D\uDC4C"},
                {"[玫瑰]", "\uD83C\uDF39"}, {"[爱心]", "\u2764\uFE0F"}, {"[红包]", "\uD83E\uDDE7"},
        };
        for (String[] face : faces) {
            FACES.put(face[0], face[1]);
        }
    }

    public static List<Emoji> getEmojiList() {
        List<Emoji> list = new ArrayList<>();
        for (Map.Entry<String, String> entry : FACES.entrySet()) {
            list.add(new Emoji(entry.getKey(), entry.getValue()));
        }
        return list;
    }

    public static boolean isFaceChar(String faceChar) {
        return FACES.containsKey(faceChar);
    }

    /**
     * Shows text in the view with its face tokens drawn as emoji. typing: the view is the input
     * box, whose cursor stays where it was.
     */
    public static void handlerEmojiText(TextView comment, String content, boolean typing) {
        SpannableStringBuilder sb = new SpannableStringBuilder(content);
        Matcher m = FACE_PATTERN.matcher(content);
        while (m.find()) {
            String emoji = FACES.get(m.group());
            if (emoji != null) {
                // Each known token is replaced on screen by a span that draws its emoji character
                // with the text's own paint, whereas the chat kit's FaceManager shows each face as
                // a bitmap image loaded from its assets.
                sb.setSpan(new FaceSpan(emoji), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        int selection = comment.getSelectionStart();
        comment.setText(sb);
        if (typing && comment instanceof EditText && selection >= 0 && selection <= sb.length()) {
            ((EditText) comment).setSelection(selection);
        }
    }

    /**
     * Draws a face token as its emoji character.
     */
    private static class FaceSpan extends ReplacementSpan {

        private final String emoji;

        FaceSpan(String emoji) {
            this.emoji = emoji;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            return (int) paint.measureText(emoji);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            canvas.drawText(emoji, x, y, paint);
        }
    }
}
