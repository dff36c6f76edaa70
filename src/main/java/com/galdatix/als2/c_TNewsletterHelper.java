/*
 * Newsletter client that uses two URLs set by p_Init3: a GET that checks whether the stored id is
 * registered, and a multipart POST that signs a user up. Both requests report back through
 * p_OnHttpRequestComplete, which compares the finished request by reference with the stored get
 * and post requests and routes it to the matching handler. The GET result is kept in
 * m_subscriptionStatus for polling, while the POST result is pushed to the listener given to
 * p_SingUp. p_Init3 must run before either request, because the URLs and id start empty.
 */
package com.galdatix.als2;

class c_TNewsletterHelper implements c_IOnHttpRequestComplete{
	static c_TNewsletterHelper m_instance;
	/**
	 * Stays 0 until a GET completes, then becomes 1 for "registered", 2 for "not_registered" and 3
	 * for any other reply.
	 */
	int m_subscriptionStatus=0;//:Int
	String m_boundary="";//:String
	String m_udid="";//:String
	String m_getUrl="";//:String
	String m_postUrl="";//:String
	c_HttpRequest m_getRequest=null;//:HttpRequest
	c_IOnSingUpRequestComplete m_onPostRequestComplete=null;//:IOnSingUpRequestComplete
	c_HttpRequest m_postRequest=null;//:HttpRequest
	public final c_TNewsletterHelper m_TNewsletterHelper_new(){
		m_subscriptionStatus=0;
		m_boundary="-----------------------------23281168279961";
		return this;
	}
	public final int p_Init3(String t_udid,String t_getUrl,String t_postUrl){
		m_udid=t_udid;
		m_getUrl=t_getUrl;
		m_postUrl=t_postUrl;
		return 0;
	}
	public final int p_CheckSubscriptionStatus(){
		// Replacing m_getRequest means a reply to an earlier GET no longer matches in
		// p_OnHttpRequestComplete and is ignored.
		this.m_getRequest=(new c_HttpRequest()).m_HttpRequest_new2("GET",m_getUrl+"?aid="+m_udid,this);
		m_getRequest.p_Send();
		return 0;
	}
	public final int p_SingUp(String t_name,String t_email,String t_list,c_IOnSingUpRequestComplete t_onRequestComplete){
		// The listener is stored before sending, so the post handler can reach it when the reply
		// arrives.
		m_onPostRequestComplete=t_onRequestComplete;
		String t_msg="";
		// Builds a multipart/form-data body with fields name, email, AdvertisingID (the stored
		// id), list and a constant boolean of true. Each part opens with "--" plus m_boundary and
		// ends with CRLF, and the closing marker adds a trailing "--".
		t_msg=t_msg+("--"+m_boundary+"\r\n");
		t_msg=t_msg+("Content-Disposition: form-data; name=\"name\"\r\n");
		t_msg=t_msg+("\r\n");
		t_msg=t_msg+(t_name+"\r\n");
		t_msg=t_msg+("--"+m_boundary+"\r\n");
		t_msg=t_msg+("Content-Disposition: form-data; name=\"email\"\r\n");
		t_msg=t_msg+("\r\n");
		t_msg=t_msg+(t_email+"\r\n");
		t_msg=t_msg+("--"+m_boundary+"\r\n");
		t_msg=t_msg+("Content-Disposition: form-data; name=\"AdvertisingID\"\r\n");
		t_msg=t_msg+("\r\n");
		t_msg=t_msg+(m_udid+"\r\n");
		t_msg=t_msg+("--"+m_boundary+"\r\n");
		t_msg=t_msg+("Content-Disposition: form-data; name=\"list\"\r\n");
		t_msg=t_msg+("\r\n");
		t_msg=t_msg+(t_list+"\r\n");
		t_msg=t_msg+("--"+m_boundary+"\r\n");
		t_msg=t_msg+("Content-Disposition: form-data; name=\"boolean\"\r\n");
		t_msg=t_msg+("\r\n");
		t_msg=t_msg+("true\r\n");
		t_msg=t_msg+("--"+m_boundary+"--\r\n");
		t_msg=t_msg+("\r\n");
		m_postRequest=(new c_HttpRequest()).m_HttpRequest_new2("POST",m_postUrl,this);
		m_postRequest.p_Send2(t_msg,"multipart/form-data; boundary="+m_boundary,"utf8");
		return 0;
	}
	public final int p_GetSubscriptionStatus(){
		return m_subscriptionStatus;
	}
	public final int p_OnGetRequestComplete(){
		String t_result=m_getRequest.p_ResponseText();
		if(t_result.compareTo("registered")==0){
			m_subscriptionStatus=1;
		}else{
			if(t_result.compareTo("not_registered")==0){
				m_subscriptionStatus=2;
			}else{
				m_subscriptionStatus=3;
			}
		}
		return 0;
	}
	public final int p_OnPostRequestComplete(){
		bb_std_lang.print(m_postRequest.p_ResponseText());
		// With a non-zero status the reply text is matched exactly: "Invalid email address." gives
		// 2, "1" gives 1, "Already subscribed." gives 4, and anything else gives 3. A zero status
		// skips the matching and reports 3.
		if(m_postRequest.p_Status()!=0){
			String t_result=m_postRequest.p_ResponseText();
			if(t_result.compareTo("Invalid email address.")==0){
				m_onPostRequestComplete.p_OnSingUpRequestComplete(2);
			}else{
				if(t_result.compareTo("1")==0){
					m_onPostRequestComplete.p_OnSingUpRequestComplete(1);
				}else{
					if(t_result.compareTo("Already subscribed.")==0){
						m_onPostRequestComplete.p_OnSingUpRequestComplete(4);
					}else{
						m_onPostRequestComplete.p_OnSingUpRequestComplete(3);
					}
				}
			}
		}else{
			m_onPostRequestComplete.p_OnSingUpRequestComplete(3);
		}
		return 0;
	}
	@Override
	public final void p_OnHttpRequestComplete(c_HttpRequest t_request){
		// These are two separate checks, so a request that matches neither stored request is
		// ignored.
		if(t_request==m_getRequest){
			p_OnGetRequestComplete();
		}
		if(t_request==m_postRequest){
			p_OnPostRequestComplete();
		}
	}

}
