/*
 * Runs the client's network loop on its own thread, waking about every 70 ms while the session
 * stays connected. Flags on the NetworkManager singleton steer each pass. When nothing is pending,
 * it only advances idleTime and, once logged in and past timeoutMs, either ticks the game screen
 * or sends a keep-alive. Otherwise it reads the next packet, sends it through the session and
 * clears it. A per-session counter in SocketClient counts failed sends, so one failure retries the
 * same packet and a second one disconnects.
 */
package unnamed;

/**
* <p>          异步发送接收数据包线程
*/
class GameLoopThread extends Thread
{
    private final SocketClient session;

	/**
         * 	@param	session	Socket连接对象
         */
	GameLoopThread(SocketClient session)
	{
        //保存Socket连接对象
            this.session = session;
	}
	
	/**
         * 	启动线程
         */
	public synchronized void run()
	{
        try
        {
            // Other code ends the thread by clearing connected; the loop checks it once per pass.
            while (session.connected)
            {
                try
                {
                    /* Deal with timing(Forward Timer)*/
                    NetworkManager.getInstance().idleTime += 70;         // 用idleTime作为定时器,记录时间

                    /*============================Read And Send Data=========================*/
                    //没有等待发送的数据时,只处理定时
                    if (!NetworkManager.getInstance().waiting && !NetworkManager.getInstance().hasData)
                    {
                        /* Deal with timing*/
                        if (NetworkManager.getInstance().idleTime >= NetworkManager.getInstance().timeoutMs && NetworkManager.getInstance().loggedIn)
                        {
                            // stopped chooses between driving the game tick and only keeping the
                            // link alive; either way the timer then restarts at zero.
                            if (!NetworkManager.getInstance().stopped)
                                GameScreen.getInstance().tick();
                            else
                                NetworkManager.getInstance().sendKeepAlive();
                            /*Clear the Timing*/
                            NetworkManager.getInstance().idleTime = 0;
                        }
                    }
                    //新建标志为false
                    else
                    {
                        // Both flags are cleared before the send, so a failure caught below can
                        // set hasData again to force a retry on the next pass.
                        NetworkManager.getInstance().waiting = false;
                        NetworkManager.getInstance().hasData = false;

                        /* Read And Send Data */
                        //注意此处：当重连的时候，不清除上一个包的数据可以继续发送（刚好是上一次没有发送成功的那个数据包）
                        if (SocketClient.getCounter(this.session) == 0)
                        {
                            //读取下一个等待发送的数据包
                            NetworkManager.getInstance().readPacket();
                        }
                        //发送数据包
                        this.session.send(NetworkManager.getInstance().outgoingData);

                        if (GameConfig.countBytes)
                        {
                            GameConfig.totalBytes += NetworkManager.getInstance().outgoingData.length;
                        }

                        //清除上一个发送的数据包
                        NetworkManager.getInstance().clearData();
                        // A completed send resets the failure count, so the next pass reads a
                        // fresh packet.
                        SocketClient.setCounter(this.session, (byte) 0);
                    }
                    //让线程暂停一会儿
                    Thread.sleep(70L);
                }
                catch (Exception e)
                {
                    {
                        NetworkManager.getInstance().currentTask.stop();
                        NetworkManager.getInstance().waiting = false;
                        if (NetworkManager.getInstance().paused)
                        {
                            /* Process Return */
                            if (NetworkManager.getInstance().waitingForLogin)
                            {
                                NetworkManager.getInstance().processState();
                            }
                            /* Disconnect */
                            else
                            {
                                NetworkManager.getInstance().onDisconnect(SocketClient.getInstance());
                            }
                        }
                        else
                        {
                            // Example: a first failure raises the count from 0 to 1 and sets
                            // hasData, so the next pass skips readPacket and sends outgoingData
                            // again; a second failure makes it 2 and disconnects.
                            SocketClient.incrementCounter(this.session);
                            /* Reconnect */
                            if (SocketClient.getCounter(this.session) < 2)
                            {
                                NetworkManager.getInstance().hasData = true;
                            }
                            /* Disconnect */
                            else
                            {
                                NetworkManager.getInstance().onDisconnect(SocketClient.getInstance());
                            }
                        }
                    }
                    e.printStackTrace();
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // Reached when the recovery code itself throws; marking the session disconnected ends
            // the loop and the thread.
            this.session.connected = false;
        }
    }
}
