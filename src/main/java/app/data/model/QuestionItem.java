package app.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuestionItem {
  
  /**
   * These fields are package-private, so code in the same package can read or set them directly.
   */
  @SerializedName("title")
  String title;
  
  @SerializedName("content")
  List<String> contents;
  
  /**
   * Returns 1 when there is more than one content entry, otherwise -1.
   * @return the answer type
   */
  public int getAnswerType() {
    if (!contents.isEmpty() && contents.size() != 1) {
      return 1;
    }
    return -1;
  }
  
  public List<String> getContents() {
    return contents;
  }
  
  public String getTitle() {
    return title;
  }
}
