/*
 * Shows text passed in the launching Intent on a full-screen reader and can reformat it as
 * pretty-printed JSON, indented XML or a UI log. onCreate reads the extras, binds the views and
 * shows the raw text with a spinner. loadContent then formats the text on a background task and
 * puts the result into both the view and content, and the copy button copies content to the
 * clipboard. Any formatting failure or empty result leaves the raw text in place.
 */
package com.by.zhangying.adhelper.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.by.zhangying.adhelper.R;
import com.by.zhangying.adhelper.helper.LogHelper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import app.permission.AppLogger;
import app.permission.BackgroundTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

public class ZyReaderActivity extends AppCompatActivity {

    // 内容类型:文本/Json/Xml/UI日志
    public static final int TYPE_ORIGIN = 0;
    /**
     * Values for the type extra. readIntentExtras turns a missing extra into 0, and any value
     * outside these four skips every switch case, so the text is shown unchanged.
     */
    public static final int TYPE_JSON = 1;
    public static final int TYPE_XML = 2;
    public static final int TYPE_UI_LOG = 3;
    public int type;
    public String title;
    /**
     * Holds the raw extra first and is replaced by the formatted text in onSuccess, so copying
     * before formatting finishes copies the raw text.
     */
    public CharSequence content;

    public ProgressBar progressBar;
    public ImageView backButton;
    public TextView titleView;
    public TextView copyButton;
    public TextView containerView;

    private void onBackClick(View view) {
        finish();
    }

    private void onCopyClick(View view) {
        AppLogger.Clipboard.copy(content);
        AppLogger.showToast("已复制到剪切板");
    }

    /**
     * Accepts text that org.json parses as an object or, failing that, as an array; for example
     * "[1,2]" fails as an object but passes as an array, while "42" fails both and returns false.
     */
    public final boolean isJson(String content) {
        try {
            new JSONObject(content);
        } catch (JSONException e) {
            try {
                new JSONArray(content);
            } catch (JSONException e1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Parses the XML into a DOM and serialises it again with indentation; any parse or transform
     * exception returns null instead of throwing, and loadContent reads that as keep the raw text.
     */
    public static String formatXml(String xml, int indentNumber, boolean omitXmlDeclaration) {
        try {
            StringReader reader = new StringReader(xml);
            InputSource input = new InputSource(reader);
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(input);
            TransformerFactory transformerFactory = TransformerFactory.newInstance();
            // Set on the factory before newTransformer, so the transformer created next uses this
            // indent width.
            transformerFactory.setAttribute("indent-number", indentNumber);
            Transformer transformer = transformerFactory.newTransformer();
            // 是否忽略xml申明:
            transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            // Passing true drops the leading XML declaration; loadContent passes false, so the
            // declaration is kept.
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, omitXmlDeclaration ? "yes" : "no");
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            java.io.Writer out = new java.io.StringWriter();
            transformer.transform(new DOMSource(doc), new StreamResult(out));
            return out.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Puts the three extras that readIntentExtras reads back, so the key names in both methods
     * must stay identical.
     */
    public static void start(Context context, String title, int type, String content) {
        context.startActivity(new Intent(context, ZyReaderActivity.class).putExtra("title", title).putExtra(
                "type",
                type).putExtra("content", content));
    }

    public void findViews() {
        backButton = findViewById(R.id.iv_back);
        titleView = findViewById(R.id.tv_title);
        containerView = findViewById(R.id.tv_container);
        copyButton = findViewById(R.id.iv_copy);
        progressBar = findViewById(R.id.progress_bar);
    }

    public void readIntentExtras() {
        title = getIntent().getStringExtra("title");
        type = getIntent().getIntExtra("type", 0);
        content = getIntent().getStringExtra("content");
    }

    /**
     * Needs readIntentExtras and findViews to have run first; the raw text shows at once and the
     * spinner stays visible until onSuccess replaces the text.
     */
    public void setupViews() {
        backButton.setOnClickListener(view -> onBackClick(view));
        titleView.setText(title);
        copyButton.setOnClickListener(view -> onCopyClick(view));
        containerView.setText(content);
        progressBar.setVisibility(View.VISIBLE);
        loadContent();
    }

    public final void loadContent() {
        BackgroundTask.execute(new BackgroundTask.BackgroundTaskCallback<CharSequence>() {
            @Override
            public CharSequence doInBackground() {
                // Empty content skips formatting and is returned as it is.
                if (AppLogger.isNotEmpty(content)) {
                    String data = content.toString();
                    CharSequence sc = null;
                    switch (type) {
                        case TYPE_ORIGIN:
                            break;
                        case TYPE_JSON:
                            // Text that is neither a JSON object nor an array leaves sc null, so
                            // the raw text is shown.
                            if (isJson(data)) {
                                // serializeNulls keeps members whose value is null in the output
                                // instead of dropping them.
                                Gson gson = new GsonBuilder().setPrettyPrinting().serializeNulls().create();//格式化输出
                                JsonParser jp = new JsonParser();
                                JsonElement je = jp.parse(data);
                                sc = gson.toJson(je);
                            }
                            break;
                        case TYPE_XML:
                            sc = formatXml(data, 2, false);
                            break;
                        case ZyReaderActivity.TYPE_UI_LOG:
                            sc = LogHelper.formatUiLog(data);
                            break;
                    }
                    // A null or empty result, such as formatXml's null on malformed XML, falls
                    // back to the original content.
                    if (AppLogger.isNotEmpty(sc)) {
                        return sc;
                    }
                }
                return content;
            }

            @Override
            public void onPostExecute(CharSequence cs) {
                // Writing the formatted text back into content makes the copy button copy exactly
                // what is displayed.
                content = cs;
                containerView.setText(content);
                progressBar.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the inflated layout uses it, and the extras
        // are read before setupViews displays title and content.
        setTheme(android.R.style.Theme_Light_NoTitleBar);
        setContentView(R.layout.zy_activity_reader);
        readIntentExtras();
        findViews();
        setupViews();
    }
}
