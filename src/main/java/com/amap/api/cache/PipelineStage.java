package com.amap.api.cache;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * <p>
 * 缓存系统处理方式
 * </p>
 */
public abstract class PipelineStage {
	/**
	 * next is null on the last stage. input is filled by the previous stage through setInput
	 * before execute runs.
	 */
	PipelineStage next;
	byte[] input = null;

	/**
	 * 空构造函数，用于没有下一个 Stage 的最后一个 Stage。
	 */
	PipelineStage() {
		super();
	}

	/**
	 * 为一个 Stage 设置下一个 next Stage。
	 */
	PipelineStage(PipelineStage next) {
		this.next = next;
	}

	/**
	 * 获取上一个 Stage 的数据结果作为下一个 Stage 的输入数据。
	 */
	void setInput(byte[] input) {
		this.input = input;
	}

	/**
	 * 处理输入数据，返回结果。
	 * 
	 * @param original
	 *            输入数据。
	 * @return 输出数据。
	 * @throws NoSuchPaddingException
	 * @throws IllegalBlockSizeException
	 * @throws BadPaddingException
	 * @throws NoSuchAlgorithmException
	 * @throws InvalidKeyException
	 */
	protected abstract byte[] process(byte[] original)
			throws InvalidKeyException, NoSuchAlgorithmException,
			BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException;

	/**
	 * 处理本 Stage 的输入，再将结果交给各个 next Stage 执行，返回最后的结果。
	 * 
	 * @throws NoSuchPaddingException
	 * @throws IllegalBlockSizeException
	 * @throws BadPaddingException
	 * @throws NoSuchAlgorithmException
	 * @throws InvalidKeyException
	 */
	public byte[] execute() throws InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		// Each stage processes its own input and hands the result on; the chain returns the last
		// stage's output. A stage returning null passes null onward.
		byte[] output = process(input);
		if (next != null) {
			next.setInput(output);
			output = next.execute();
		}
		return output;
	}

	/**
	 * 向通道中写入一些新的信息。
	 */
	public void write(byte[] something) {
	}
}
