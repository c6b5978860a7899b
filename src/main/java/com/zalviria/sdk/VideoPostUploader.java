/*
 * Turns batches of recorded screen events into numbered upload posts. submitPost copies and clears
 * the caller's batch. buildPostJson then registers each new page image, url and title under a
 * "post_index" key, calls recordMouseEvent for each event to build point records that refer back
 * to those keys, and writes the post JSON. uploadPost wraps that JSON with session values and
 * enqueues an HTTP task, after which the batch's local images are deleted. The key maps,
 * frame-rate values and last-image pointers persist across posts until reset, so a registered
 * image, url or title is not sent again.
 */
package com.zalviria.sdk;

import dagger.Lazy;
import javax.inject.Provider;
import android.util.Base64;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonGenerator;

import com.zalviria.sdk.log.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoPostUploader {

	Lazy<VideoManager> sessionSettings;
	Lazy<SurveyManager> uploadQueue;
	Logger logger;
	Provider<HttpUploadTask> requestProvider;

	
	//Current post index
	private int postIndex = 0;
	
	/**
	 * Size of the batch most recently given to submitPost, sent as nmouse.
	 */
	private int eventCount = 0;
	private int imageCount = 0;
	private int urlCount = 0;
	private int titleCount = 0;
	/**
	 * Post and index of the last image a record resolved. Records with no mapped page reuse them,
	 * and buildPostJson restores them when a post fails.
	 */
	private int lastImagePost = 0;
	private int lastImageNumber = 0;

	/**
	 * Each map goes from a page name, url or title to "post_index", e.g. "2_0" for the first new
	 * item of post 2, and entries persist across posts until reset.
	 */
	private HashMap<String, String> imageKeys = new HashMap<>();
    private HashMap<String, String> urlKeys = new HashMap<>();
    private HashMap<String, String> titleKeys = new HashMap<>();

    /**
     * Both are read from session settings when either is still 0, and fpsMax / fps is the block
     * length used by recordMouseEvent.
     */
    private int fpsMax = 0;
    private int fps = 0;

    /**
     * Carried between calls and across posts, and opened by a new-page event.
     */
    private boolean inBlock = false;



    /**
     * One entry of the mouse array. titlePost stays -1 unless a title key is found, which keeps
     * the title object out of the JSON.
     */
    private class MouseRecord {
        public  int posX, posY;
        public  int clientX, clientY;
        public  int blockFlag;
        public  int urlPost;
        public  int urlNumber;
        public  int clickNumber;
        public  int titleNumber;
        public  int timestamp;
        public  String eventId = "";
        public  int imagePost;
        public  int imageNumber;
        public  int titlePost = -1;
        public  int orientation;

        /**
         * Flat x,y pairs taken from the event's fingers and written as the f array.
         */
        public  int[] framePoints;

    }

    /**
     * Builds the record for one event and appends it to trace, with trace.size() before the append
     * driving the block flag. The event's url must already be in urlKeys, which buildPostJson
     * ensures by registering it first.
     */
    private MouseRecord recordMouseEvent(RecordedEvent event, List<MouseRecord> trace){


        MouseRecord r = new MouseRecord();

        if(fpsMax == 0 || fps == 0) {
            fps = sessionSettings.get().getFps();
            fpsMax = sessionSettings.get().getFrameRate();
        }

        // Example: fpsMax 30 and fps 10 give framesSkipped 3. After a new-page event at size 4,
        // the call at size 5 keeps the block (5 % 3 = 2) and the call at size 6 ends it.
        if(inBlock && !event.newPage){
            int framesSkipped = (fpsMax / fps);

            inBlock = trace.size() % framesSkipped != 0;

        }else{
            // A new page always opens a block, and any other event outside a block leaves it
            // closed.
            inBlock = event.newPage;
        }

        int x = 0, y = 0;

        // The first finger pair gives the position, and with no fingers it stays 0,0.
        if (event.fingers.length > 0) {
            x = event.fingers[0];
            y = event.fingers[1];
        }

        r.posX = x;
        r.posY = y;
        r.clientX = x;
        r.clientY = y;
        r.timestamp = event.eventType;
        r.eventId = event.reason;
        r.urlNumber = 0;
        r.urlPost = 0;
        r.orientation = event.rotation;
        int imgResNumber = lastImagePost;
        int imgNumber = lastImageNumber;

        // An absent or unmapped page name keeps the last resolved image, so records between
        // screenshots point at the latest one.
        if(event.getPageName() != null) {
            String pageImage = imageKeys.get(event.getPageName());
            if (pageImage != null) {
                String[] pageKeys = pageImage.split("_");
                imgResNumber = Integer.valueOf(pageKeys[0]);
                imgNumber = Integer.valueOf(pageKeys[1]);

                lastImageNumber = imgNumber;
                lastImagePost = imgResNumber;
            }
        }

        String pageUrl = urlKeys.get(event.url);

        // The key splits into post number and index within that post, e.g. "3_1" gives post 3,
        // item 1.
        String[] pageUrlKeys = pageUrl.split("_");

        int urlResNumber = Integer.valueOf(pageUrlKeys[0]);
        int urlNumber = Integer.valueOf(pageUrlKeys[1]);

        r.urlPost = urlResNumber;
        r.urlNumber = urlNumber;

        if(event.getTitle() != null && !"".equalsIgnoreCase(event.getTitle())){
            String pageTitle = titleKeys.get(event.getTitle());
            if(pageTitle != null && !"".equalsIgnoreCase(pageTitle)){
                String[] pageTitleKeys = pageTitle.split("_");

                int titleResNumber = Integer.valueOf(pageTitleKeys[0]);
                int titleNumber = Integer.valueOf(pageTitleKeys[1]);
                r.titlePost = titleResNumber;
                r.titleNumber = titleNumber;
            }

        }

        r.imagePost = imgResNumber;
        r.imageNumber = imgNumber;
        r.blockFlag = inBlock? 1:0;
        // clickNumber is 1 when the event has recordingEnabled set, else 0.
        r.clickNumber = event.recordingEnabled? 1:0;
        r.framePoints = event.fingers;
        trace.add(r);

        return r;
    }

    /**
     * Returns null on any failure, and the caller then skips the upload. Image, url and title
     * counts restart at 0 for each post. Keys added for this post are removed again on failure.
     */
    private String buildPostJson(ArrayList<RecordedEvent> traceSend, int thisPost, String sessionId){
		ArrayList<String> imagesToUpload = new ArrayList<String>();
		ArrayList<String> newUrls = new ArrayList<String>();
		ArrayList<String> newTitles = new ArrayList<String>();
		List<MouseRecord> trace = new ArrayList<MouseRecord>();

		this.imageCount = 0;
		this.urlCount = 0;
		this.titleCount = 0;

		String uimg,uurl;
		int prevImagePost = this.lastImagePost;
		int prevImageNumber = this.lastImageNumber;
		try {

			// Keys are registered before recordMouseEvent so the event's own items resolve. An
			// image that cannot be encoded gets no key and is tried again in a later post.
			for(RecordedEvent event: traceSend){
				String pageName = event.getPageName();

				//This event has an image tagged, add the encoded image to the upload list
				if(pageName != null){
					uimg = (String) imageKeys.get(pageName);
					if (uimg == null) {
						uimg = encodeImage(pageName);
						if(uimg != null){
							this.imageKeys.put(pageName, thisPost + "_" + this.imageCount);
							imagesToUpload.add(uimg);
							this.imageCount++;
						}

					}
				}

				uurl = (String) urlKeys.get(event.url);
				if (uurl == null) {
					this.urlKeys.put(event.url, thisPost + "_" + this.urlCount);
					newUrls.add(event.url);
					this.urlCount++;
				}

				if(event.getTitle() != null && !"".equalsIgnoreCase(event.getTitle())) {
					String utit = (String) titleKeys.get(event.getTitle());
					if (utit == null) {

						this.titleKeys.put(event.getTitle(), thisPost + "_" + this.titleCount);
						newTitles.add(event.getTitle());
						this.titleCount++;
					}
				}

				recordMouseEvent(event, trace);
			}

			// Only items new in this post are listed, and mouse records refer to older ones by
			// post and index.
			ByteArrayOutputStream output = new ByteArrayOutputStream();

			JsonFactory factory = new JsonFactory();
			JsonGenerator writer = factory.createGenerator(output);
			writer.writeStartObject();
			writer.writeObjectField("id", thisPost);

			writer.writeArrayFieldStart("images");
			for(String im : imagesToUpload){
				writer.writeString(im);
			}
			writer.writeEndArray();

			writer.writeArrayFieldStart("urls");
			for(String url : newUrls){
				writer.writeString(url);
			}
			writer.writeEndArray();

			writer.writeObjectField("sr-id", sessionId);

			writer.writeArrayFieldStart("titles");
			for(String tit : newTitles){
				writer.writeString(tit);
			}
			writer.writeEndArray();

			writer.writeObjectField("rp", sessionSettings.get().getDensity());

			writer.writeArrayFieldStart("mouse");
			for(MouseRecord r : trace){
				writer.writeStartObject();
				writer.writeObjectField("x", r.posX);
				writer.writeObjectField("cx", r.clientX);
				writer.writeObjectField("y", r.posY);
				writer.writeObjectField("cy", r.clientY);
				writer.writeObjectField("bl", r.blockFlag);
				writer.writeObjectField("cn", r.clickNumber);
				writer.writeObjectField("or", r.orientation);
				writer.writeObjectFieldStart("ev");
				writer.writeObjectField("t", r.timestamp);
				// The i field appears only for a non-empty event id.
				if(r.eventId.length() > 0)
					writer.writeObjectField("i", r.eventId);
				writer.writeEndObject();

				writer.writeObjectFieldStart("url");
				writer.writeObjectField("npost", r.urlPost);
				writer.writeObjectField("nurl", r.urlNumber);
				writer.writeEndObject();

				if(r.titlePost != -1) {
					writer.writeObjectFieldStart("title");
					writer.writeObjectField("npost", r.titlePost);
					writer.writeObjectField("ntitle", r.titleNumber);
					writer.writeEndObject();
				}

				writer.writeObjectFieldStart("img");
				writer.writeObjectField("npost", r.imagePost);
				writer.writeObjectField("nimg", r.imageNumber);
				writer.writeEndObject();


				writer.writeArrayFieldStart("f");
				// Reads framePoints two at a time, so each x,y pair becomes one {x, y} object.
				for (int i = 0; i < r.framePoints.length; i+=2) {
					writer.writeStartObject();
					writer.writeObjectField("x", r.framePoints[i+0]);
					writer.writeObjectField("y", r.framePoints[i+1]);
					writer.writeEndObject();
				}
				writer.writeEndArray();
				writer.writeEndObject();
			}

			writer.writeEndArray();

			writer.writeEndObject();
			writer.close();
			writer.flush();
			String jsonString = output.toString();

			return jsonString;
		} catch(Exception e) {
			logger.logDeveloper("UZVideoPost", "Error generating the json.. " + e);
			dropPostKeys(this.imageKeys, thisPost);
			dropPostKeys(this.urlKeys, thisPost);
			dropPostKeys(this.titleKeys, thisPost);
			this.lastImagePost = prevImagePost;
			this.lastImageNumber = prevImageNumber;
			return null;
		}

	}

	/**
	 * Wraps the post JSON as the string field file inside an object of session values and queues
	 * it, so nothing is sent here. Any error is logged and the post is dropped, and submitPost
	 * still deletes the batch's images afterwards.
	 */
	private void uploadPost(String json, int size, boolean isEnd, int thisPost, boolean touchEnabled, boolean scrollEnabled, boolean clickEnabled, boolean gzipped){

        try {
            if(isEnd){
                logger.logDeveloper("UZVideoPost", "isEnd");
            }


            JSONObject session = sessionSettings.get().getSessionConfig();

            String videoUrl = session.getString("videourl");

            String cu = session.getString("cu");

            // The user id is the second "_"-separated part of cu.
            String userid= cu.split("_")[1];

            String width = session.getString("sw");
            String height = session.getString("sh");
            String taskCode = session.getString("cTask");

            String taskId = getTaskId(taskCode, session);

            String sessionId = session.getString("idStudy");
            String clientId= session.getString("cClient");

            String isEndBackend = "0";
            if (isEnd) isEndBackend = "1";

            String maxwidth = session.getString("maxWidth");

            // Density scaled by 100 and sent as text.
            String rp = String.valueOf(sessionSettings.get().getDensity()*100);
            JsonFactory factory = new JsonFactory();
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            JsonGenerator writer = factory.createGenerator(output);
            writer.writeStartObject();
            writer.writeObjectField("file", json);
            writer.writeObjectField("user", cu);
            writer.writeObjectField("idUser", userid);
            writer.writeObjectField("nmouse", String.valueOf(size));
            writer.writeObjectField("rp", rp);
            writer.writeObjectField("msov", String.valueOf(sessionSettings.get().getSendThreshold()));
            writer.writeObjectField("fps", String.valueOf(fps));
            writer.writeObjectField("fpsm", String.valueOf(fpsMax));
            writer.writeObjectField("maxwidth", maxwidth);
            writer.writeObjectField("swidth", width);
            writer.writeObjectField("sheight", height);
            writer.writeObjectField("post", String.valueOf(thisPost));
            writer.writeObjectField("idStudy", sessionId);
            writer.writeObjectField("cTask", taskCode);
            writer.writeObjectField("idTask", taskId);
            writer.writeObjectField("cClient", clientId);
            writer.writeObjectField("theend", isEndBackend);
            // Each flag is "1" only when touch is on and clicks (ftaapp) or scrolling (ftvapp) are
            // off.
            writer.writeObjectField("ftaapp", touchEnabled && !clickEnabled? "1":"0");
            writer.writeObjectField("ftvapp", touchEnabled && !scrollEnabled? "1":"0");
            writer.writeEndObject();
            writer.close();
            writer.flush();

            logger.logDeveloper("UZVideoPost", "process json : c");
            String toSend;
            toSend = output.toString();

            HttpUploadTask request = requestProvider.get();

            // Falls back to a plain request when gzip is off or produces no bytes.
            if(gzipped && HttpClient.gzip(toSend).length > 0)
                request.setGzipRequest(videoUrl, HttpClient.gzip(toSend));
            else
                request.setRequest(videoUrl, toSend);

            request.setTaskName(taskCode);
            request.setPostCount(thisPost);

            this.uploadQueue.get().enqueue(request);

        } catch(Throwable th) {
            logger.logError("UZVideoPost", "L03E008", "Error processing videoPost: "  + th.getMessage());
        }
    }

    /**
     * Deletes the file of every event with a page name, then keeps only those events in the given
     * list, which submitPost passes as its own copy.
     */
    private void deleteImages(ArrayList<RecordedEvent> sending) {

        List<RecordedEvent> sent = new ArrayList<RecordedEvent>();

        for(RecordedEvent event : sending){
            String pageName = event.getPageName();
            if(pageName != null) {
                deleteImage(pageName);
                sent.add(event);
            }
        }

        sending.retainAll(sent);

    }

    /**
     * Reads the whole jpeg from the output folder into memory and returns a data URI, or null on
     * any error so the caller skips that image.
     */
    private String encodeImage(String pageName) {
        try {

            File image = new File(sessionSettings.get().getOutputFile(), pageName + ".jpeg");
            RandomAccessFile f = new RandomAccessFile(image, "r");
            byte[] bifa = new byte[(int) f.length()];

            f.read(bifa);
            f.close();

            return  "data:image/jpeg;base64," + Base64.encodeToString(bifa, Base64.DEFAULT);

        } catch (Exception e) {
            logger.logDeveloper("UZVideoPost", "ERROR converting image to base64");

            return null;
        }
    }

    public String getTaskId(String cTask, JSONObject session){
		String taskId = null;

		if(session.has("idTask")) {
			try {
				taskId = session.getString("idTask");
				return taskId;
			} catch (JSONException e) {

				e.printStackTrace();
			}
		}

		// Reached when idTask is absent or unreadable. Example: cTask "T12" splits into "" and
		// "12", giving "12".
		taskId = cTask.split("T")[1];
		return taskId;
	}

	/**
	 * fps, fpsMax and inBlock are not cleared and keep their values.
	 */
	public void reset(){
		this.postIndex = 0;
		this.eventCount = 0;
		this.imageCount = 0;
		this.urlCount = 0;
		this.titleCount = 0;
		this.lastImagePost = 0;
		this.lastImageNumber = 0;

		this.imageKeys.clear();
		this.urlKeys.clear();
		this.titleKeys.clear();

	}

	private void dropPostKeys(HashMap<String, String> keys, int post) {
		String prefix = post + "_";
		// Removing through the values iterator removes the whole map entry.
		Iterator<String> it = keys.values().iterator();
		while (it.hasNext()) {
			if (it.next().startsWith(prefix)) it.remove();
		}
	}

	public void deleteImage(String pageName) {
		File image = new File(this.sessionSettings.get().getOutputFile(), pageName + ".jpeg");
		if(image.exists()){
			try {
				image.delete();
			}catch(Exception e){
				logger.logDeveloper("UZVideoPost", "Error deleting local image" + e);
				e.printStackTrace();
			}
		}
	}

	/**
	 * The caller's list is emptied and its events are copied here, and the gzip and input flags
	 * come from the last event. postIndex advances even when the JSON fails, so post numbers are
	 * not reused until reset.
	 */
	public void submitPost(List<RecordedEvent> sending, String sessionId, boolean isEnd) {

		ArrayList<RecordedEvent> images = new ArrayList<RecordedEvent>(sending);
		this.eventCount = sending.size();
		sending.clear();

		int currentIndex = this.postIndex;

		boolean touchEnabled = false;
		boolean scrollEnabled = false;
		boolean clickEnabled = false;
		boolean gzipped = false;

		if(!images.isEmpty()){
			RecordedEvent event = images.get(images.size() - 1);
			touchEnabled = event.touchEnabled;
			scrollEnabled = event.scrollEnabled;
			clickEnabled = event.clickEnabled;
			gzipped = event.gzipped;
		}
		String json = buildPostJson(images, currentIndex, sessionId);
		if(json != null) {
			uploadPost(json, this.eventCount, isEnd, currentIndex, touchEnabled, scrollEnabled, clickEnabled, gzipped);
			deleteImages(images);
		}
		this.postIndex++;


	}

}
