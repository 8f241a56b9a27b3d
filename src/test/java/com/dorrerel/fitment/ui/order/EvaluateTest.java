/*
 * Robolectric test for reviewing received goods. It drives an order to the collected state through
 * the API: order, balance payment, delivery by a second account, then collection. It fills in the
 * review with stars, text and one photo and submits it. It then reopens the screen in read mode
 * and checks the saved review against the comment API.
 */
package com.dorrerel.fitment.ui.order;

import static com.dorrerel.fitment.TestApp.*;
import static com.dorrerel.fitment.ui.order.Shop.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RatingBar;

import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.evaluate.ProductEvaluateActivity;
import com.dorrerel.fitment.ui.user.evaluate.EvaluateSuccessActivity;
import com.dorrerel.fitment.weight.imgselector.ImageSelectorView;
import com.luck.picture.lib.entity.LocalMedia;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class EvaluateTest extends Shop {

    /**
     * Opens the review screen for an order id; read true opens it for viewing and false for
     * writing.
     */
    static ProductEvaluateActivity evaluate(String id, boolean read) {
        return start(new Intent(RuntimeEnvironment.getApplication(), ProductEvaluateActivity.class).putExtra("id", id).putExtra("READ", read), ProductEvaluateActivity.class);
    }

    /** A star rating as the person's touch gives it. */
    static void rate(RatingBar bar, float stars) {
        bar.setRating(stars);
        // setRating alone reports the change to the listener with fromUser false. Calling the
        // listener again with true lets code that only records user changes take the value.
        bar.getOnRatingBarChangeListener().onRatingChanged(bar, stars, true);
    }

    @Test
    public void reviewReceivedGoodsWithAPhotoThenReadTheReview() throws Exception {
        String token = owner();
        JSONObject order = order(token, "2", 1);
        payFromBalance(token, order);
        // Delivery is done by a newly registered second account.
        call(member("29", newPhone()), "/api/Order/deliver", "id=" + order.getString("id"));
        call(token, "/api/Order/collect", "id=" + order.getString("id"));

        ProductEvaluateActivity review = evaluate(order.getString("id"), false);
        android.view.View row = row(list(review.getWindow().getDecorView()), 0, 0);
        rate(row.findViewById(R.id.product_rating_bar), 5);
        rate(row.findViewById(R.id.logistics_rating_bar), 4);
        ((EditText) row.findViewById(R.id.descEdit)).setText("颜色正，发货快");
        // A small temp file ending in .png is enough for the upload.
        File photo = File.createTempFile("photo", ".png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia media = new LocalMedia();
        media.setCompressPath(photo.getPath());
        ImageSelectorView photos = row.findViewById(R.id.image_selector_view);
        ((ImageSelectorView.OnUploadListener) field(photos, "onUploadListener")).onUpload(Collections.singletonList(media));
        // Waits until the upload has returned one image before submitting.
        waitFor(() -> photos.getUploadImages().size() == 1);
        click(review, R.id.title_bar_right_tv);
        assertEquals(EvaluateSuccessActivity.class.getName(), started().getComponent().getClassName());
        // Submitting must open the success screen and set is_comment to 1 on the order.
        assertEquals(1, detail(token, order.getString("id")).getInt("is_comment"));

        ProductEvaluateActivity read = evaluate(order.getString("id"), true);
        android.view.View mine = row(list(read.getWindow().getDecorView()), 0, 0);
        assertTrue(shown(mine).contains("颜色正，发货快"));
        JSONObject c = new org.json.JSONObject(post("/api/order/show_comment", "token=" + token + "&order_id=" + order.getString("id"))).getJSONArray("data").getJSONObject(0);
        // The saved score and delivery stars must be 5.0 and 4.0 as rated, with one photo.
        assertEquals("5.0 4.0 1", c.getString("score") + " " + c.getString("deliveryStar") + " " + c.getJSONArray("photos").length());
    }
}
