package com.ixnotec.chat.components;

public class MessagingGuideFragment extends androidx.fragment.app.Fragment {
}
