/*
 * One answer to an identity-verification question: the question id, optional free text and a list
 * of IdText choices. buildIdVerificationAnswer always writes QuestionId and writes Text only when
 * it is non-empty. It then writes one Answer element per list entry by handing each to
 * IdText.buildIdTextXML with the same namespace.
 */
package com.galberio.mobile.webservices.enrollment.type;

import java.io.Serializable;
import java.util.ArrayList;

public class IdVerificationAnswer implements Serializable
{
	private static final long serialVersionUID = -3567743858796754227L;
	private String questionId = "";
	private String text = "";
	private ArrayList<IdText> answers = new ArrayList<IdText>();


	public String getQuestionId()
	{
		return questionId;
	}


	public void setQuestionId( String questionId )
	{
		this.questionId = questionId;
	}


	public String getText()
	{
		return text;
	}


	public void setText( String text )
	{
		this.text = text;
	}


	public ArrayList<IdText> getAnswers()
	{
		return answers;
	}


	/**
	 * Keeps the caller's list reference, so changes the caller later makes to that list alter the
	 * XML.
	 */
	public void setAnswers( ArrayList<IdText> answers )
	{
		this.answers = answers;
	}


	public String buildIdVerificationAnswer( String elementName, String nameSpace )
	{
		final String COLON = ":";
		StringBuilder strBuilder = new StringBuilder();
		strBuilder.append( "<" + nameSpace + COLON + elementName + ">" );

		strBuilder.append( "<" + nameSpace + COLON + "QuestionId>" );
		strBuilder.append( escapeXml( this.questionId ) );
		strBuilder.append( "</" + nameSpace + COLON + "QuestionId>" );

		// Text is compared with "" exactly; only an empty string suppresses the element.
		if ( this.text.equals( "" ) == false )
		{
			strBuilder.append( "<" + nameSpace + COLON + "Text>" );
			strBuilder.append( escapeXml( this.text ) );
			strBuilder.append( "</" + nameSpace + COLON + "Text>" );
		}

		// Entries are written in list order; an empty list adds no Answer elements, leaving just
		// QuestionId and possibly Text.
		for ( IdText idText : this.answers )
		{
			strBuilder.append( idText.buildIdTextXML( "Answer", nameSpace ) );
		}

		strBuilder.append( "</" + nameSpace + COLON + elementName + ">" );

		return strBuilder.toString();
	}


	/**
	 * Only the five markup chars change; every other char, including non-ASCII, is copied
	 * unchanged.
	 */
	private static String escapeXml( String value )
	{
		if ( value == null )
		{
			return value;
		}
		StringBuilder out = new StringBuilder( value.length() );
		for ( int i = 0; i < value.length(); i++ )
		{
			char c = value.charAt( i );
			switch ( c )
			{
				case '&': out.append( "&amp;" ); break;
				case '<': out.append( "&lt;" ); break;
				case '>': out.append( "&gt;" ); break;
				case '"': out.append( "&quot;" ); break;
				case '\'': out.append( "&apos;" ); break;
				default: out.append( c );
			}
		}
		return out.toString();
	}

}
