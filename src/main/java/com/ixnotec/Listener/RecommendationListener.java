package com.ixnotec.Listener;

import com.ixnotec.chat.Responses.RecommendationResponse;

/**
 * Receives the recommendations that the business rules give.
 */
public interface RecommendationListener {
    void onRecommendation(RecommendationResponse response);
}
